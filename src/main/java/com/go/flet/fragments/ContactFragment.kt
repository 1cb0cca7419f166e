package com.go.flet.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.go.flet.R
import com.go.flet.utils.Preferences

class ContactFragment : BaseFragment() {

    private lateinit var tvEmail: TextView
    private lateinit var tvContactWhatsapp: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_contact, container, false)

        tvEmail = root.findViewById(R.id.tvEmail)
        tvContactWhatsapp = root.findViewById(R.id.tvContactWhatsapp)

        // Both fields fall back to an empty string when the preference is missing, leaving the
        // text blank. The keys are those AppController stores the configuration under; the
        // WhatsApp number is its prefix followed by the number without prefix.
        tvEmail.text = Preferences.getInstance()
            .getValue(activity, getString(R.string.Department_Email), "")

        tvContactWhatsapp.text = Preferences.getInstance()
            .getValue(activity, getString(R.string.WhatsApp_Number_Prefix), "") + Preferences.getInstance()
            .getValue(activity, getString(R.string.WhatsApp_Number_Without_Prefix), "")

        // The address is read from the view at click time, so it reflects whatever text is shown,
        // including empty.
        tvEmail.setOnClickListener {
            val uri: Uri = Uri.parse("mailto:" + tvEmail.text)

            startActivity(Intent(Intent.ACTION_SENDTO, uri))
        }

        // The phone text is appended unencoded, so it must already be in the digits-only form the
        // URL expects.
        tvContactWhatsapp.setOnClickListener {
            val url = "https://api.whatsapp.com/send?phone=" + tvContactWhatsapp.text

            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(url)

            // Throws if no installed app handles the view intent.
            startActivity(browserIntent)
        }

        return root
    }

}
