/*
 * Collects sign-up details and a terms checkbox, checks them in a fixed order, and on success
 * starts PhoneVerifyOtpActivity with the values as extras before finishing itself. onCreate binds
 * the views, adapts the form to the isCompany extra, builds the tappable terms text, and sets up
 * the country picker and the button listener. validateInputs reads the isCompany extra again, so
 * both places must treat it the same way. phoneNumber is the only state the steps share:
 * validateInputs builds it and signInOtp sends it.
 */
package com.go.flet.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.go.flet.R
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

class PhoneAuthActivity : BaseActivity() {
    /**
     * Full number built by validateInputs from a plus sign, the picker's country code and the
     * trimmed typed digits; it is only meaningful after that step has run.
     */
    private var phoneNumber = ""

    private var btnSendOtp: Button? = null
    private var edPersonName: EditText? = null
    private var edSurname: EditText? = null
    private var edIdentity: EditText? = null
    private var edEmail: EditText? = null
    private var etPassword: EditText? = null
    private var etConfirmPassword: EditText? = null
    private var tiRepeatPassword: TextInputLayout? = null
    private var tiPassword: TextInputLayout? = null
    private var edPhoneNumber: EditText? = null
    private var checkBox: CheckBox? = null
    private var tvTerms: TextView? = null
    private var spnrCountryCodes: CountryCodePicker? = null
    /**
     * Wrapper layout of the surname field; lateinit because onCreate assigns it, and it is hidden
     * for company sign-ups.
     */
    private lateinit var edSurNameTextInputLayout: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_auth)
        spnrCountryCodes = findViewById(R.id.spnrCountryCodes)
        edPhoneNumber = findViewById(R.id.edPhoneNumber)
        etPassword = findViewById(R.id.etPassword)
        etConfirmPassword = findViewById(R.id.etConfirmPassword)
        tiRepeatPassword = findViewById(R.id.tiRepeatPassword)
        tiPassword = findViewById(R.id.tiPassword)
        edIdentity = findViewById(R.id.edIdentity)
        edPersonName = findViewById(R.id.edPersonName)
        edSurname = findViewById(R.id.edSurname)
        edEmail = findViewById(R.id.edEmail)
        btnSendOtp = findViewById(R.id.btnSendOtp)
        checkBox = findViewById(R.id.checkBox)
        tvTerms = findViewById(R.id.tvTerms)
        edSurNameTextInputLayout = findViewById(R.id.edURName)
        // When isCompany is true, the name field takes the company hint and the surname layout is
        // set to GONE, so it takes no space; validateInputs skips the surname check for the same
        // flag.
        if (intent.getBooleanExtra("isCompany", false)) {
            edPersonName!!.hint = getString(R.string.extra_user_name)
            edSurNameTextInputLayout.visibility = View.GONE
        } else {
            edPersonName!!.hint = getString(R.string.hint_full_name)
        }
        clickOnTerms()
        initSpinner()
    }

    /**
     * Runs only after every check has passed, so inline errors from earlier failed attempts do not
     * stay on the EditTexts.
     */
    private fun clearError(){
        edPersonName!!.error = null
        edSurname!!.error = null
        edIdentity!!.error = null
        edEmail!!.error = null
        edPhoneNumber!!.error = null
        etPassword!!.error = null
        etConfirmPassword!!.error = null
    }

    /**
     * Makes part of the terms string tappable, opening TermsActivity with viewTerms set to true.
     */
    private fun clickOnTerms(){
        val text = SpannableString(getString(R.string.terms_and_conditions))

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(
                    Intent(this@PhoneAuthActivity, TermsActivity::class.java).putExtra(
                        "viewTerms",
                        true
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@PhoneAuthActivity, R.color.colorAccent)
                ds.isUnderlineText = true
            }
        }

        // The span runs from character 30 to the end of the localized string, so every translation
        // must be at least 30 characters long or setSpan throws IndexOutOfBoundsException.
        text.setSpan(clickableSpan, 30, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvTerms!!.text = text
        // Without LinkMovementMethod the span is drawn, but taps never reach onClick.
        tvTerms!!.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initSpinner(){
        // Sets the default by its two-letter name code and then applies it, so the picker shows
        // that country when the form opens.
        spnrCountryCodes!!.setDefaultCountryUsingNameCode("VE")
        spnrCountryCodes!!.resetToDefaultCountry()
        btnSendOtp!!.setOnClickListener {
            validateInputs()
        }
    }

    /**
     * Runs the checks in form order and returns at the first failure, so each press adds one new
     * error message; nothing is sent until every field passes and the terms box is checked.
     */
    private fun validateInputs() {
        if (isEmpty(edPersonName!!)){
            edPersonName!!.error = getString(R.string.error_empty_full_name)
            return
        }

        if (!intent.getBooleanExtra("isCompany", false)) {
            if (isEmpty(edSurname!!)){
                edSurname!!.error = getString(R.string.error_empty_surname)
                return
            }
        }

        if (isEmpty(edIdentity!!)){
            edIdentity!!.error = getString(R.string.error_empty_identity)
            return
        }

        if (isEmpty(edEmail!!)){
            edEmail!!.error = getString(R.string.error_empty_email)
            return
        }

        if (!isEmail(edEmail!!)){
            edEmail!!.error = getString(R.string.error_invalid_email)
            return
        }

        if (isEmpty(edPhoneNumber!!)){
            edPhoneNumber!!.error = getString(R.string.error_empty_phone)
            return
        }
        // Example: country code 1 plus the typed 2025550123 gives +12025550123.
        val code: String = spnrCountryCodes!!.selectedCountryCode
        phoneNumber = "+$code${edPhoneNumber!!.text.toString().trim()}"

        if (!phoneValidation(phoneNumber)){
            edPhoneNumber!!.error = getString(R.string.invalid_phone_num)
            return
        }

        if (isEmpty(etPassword!!)){
            tiPassword!!.error = getString(R.string.error_empty_password)
            return
        }

        if (!validPassword(etPassword!!)){
            tiPassword!!.error = getString(R.string.error_empty_password)
            return
        }

        if (isEmpty(etConfirmPassword!!)){
            tiRepeatPassword!!.error = getString(R.string.error_empty_repeat_password)
            return
        }

        if (!validPassword(etConfirmPassword!!)){
            tiRepeatPassword!!.error = getString(R.string.error_empty_repeat_password)
            return
        }

        // Both passwords are compared after trimming, which is the form signInOtp sends. On a
        // mismatch, both password layouts show the error.
        if (etPassword!!.text.toString().trim() != etConfirmPassword!!.text.toString().trim()){
            tiPassword!!.error = getString(R.string.error_unmatched_password)
            tiRepeatPassword!!.error = getString(R.string.error_unmatched_password)
            return
        }

        if (!checkBox!!.isChecked){
            Toast.makeText(this, getString(R.string.error_must_agree_terms), Toast.LENGTH_SHORT).show()
            return
        }

        clearError()
        signInOtp()
    }

    /**
     * Passes the trimmed values on. The user name is the name and surname joined by a space and
     * trimmed again, so for companies, whose surname field is hidden and empty, it is just the
     * name. finish() takes the form off the back stack.
     */
    private fun signInOtp() {
        startActivity(
            Intent(this, PhoneVerifyOtpActivity::class.java)
                .putExtra(getString(R.string.extra_email), edEmail!!.text.toString().trim())
                .putExtra("id_code", edIdentity!!.text.toString().trim())
                .putExtra(getString(R.string.extra_user_name), (edPersonName!!.text.toString().trim() + " " + edSurname!!.text.toString().trim()).trim())
                .putExtra(getString(R.string.extra_phone), phoneNumber)
                .putExtra(getString(R.string.extra_password),etPassword!!.text.toString().trim()))
        finish()
    }

    fun isEmail(text: EditText): Boolean{
        // This trim predicate strips every character up to and including the space, which covers
        // control characters as well as blanks.
        val value = text.text.toString().trim { it <= ' ' }
        return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

    fun isEmpty(text: EditText): Boolean{
        return text.text.toString().trim().isEmpty()
    }

    private fun phoneValidation(num: String): Boolean{
        // Accepts a plus followed by 7 to 17 digits: each of the 6 to 8 groups takes one or two
        // digits, and one final digit follows. Spaces, dashes or brackets typed into the field
        // make the match fail.
        val phonePattern = Regex("^\\+(?:[0-9]?[0-9]){6,8}[0-9]\$")
        return num.matches(phonePattern)
    }

    /**
     * Valid when the trimmed text is 8 to 20 characters long and holds at least one ASCII capital
     * letter and one digit; for example, Abcdefg1 passes and abcdefg1 fails.
     */
    private fun validPassword(et: EditText): Boolean{
        val value = et.text.toString().trim()
        val capital = Regex("[A-Z]")
        val digit = Regex("[0-9]")
        return (value.length in 8..20) && value.contains(capital) && value.contains(digit) }

}
