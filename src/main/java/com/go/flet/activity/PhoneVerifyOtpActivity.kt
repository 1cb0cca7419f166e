/*
 * Confirms the phone number from the sign-up form with a Firebase SMS code, then registers the
 * account on the app's server and opens HomeActivity. Control runs from onCreate, which sends the
 * code, through mCallBack, which stores verificationId and starts the resend timer. From there it
 * passes to verifyCode and signInWithCredential, where a successful Firebase sign-in calls
 * phoneSignUp with this activity as listener. onResponse or onError then ends the flow, signing
 * out of Firebase whenever the server does not accept the sign-up. The form's values travel only
 * as intent extras and are read again at sign-up time.
 */
package com.go.flet.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.go.flet.R
import com.go.flet.models.User
import com.go.flet.models.UserLoginApi
import com.go.flet.utils.Preferences
import com.go.flet.web.FleteNetworkHelper
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import com.androidnetworking.error.ANError

import com.androidnetworking.interfaces.ParsedRequestListener

import java.util.concurrent.TimeUnit

class PhoneVerifyOtpActivity : BaseActivity(), ParsedRequestListener<UserLoginApi> {

    /**
     * Holds the id from the latest onCodeSent; verifyCode needs it, so a typed code is ignored
     * until a code has been sent.
     */
    private var verificationId: String? = null
    private var mAuth: FirebaseAuth? = null

    private var edOtp: EditText? = null
    private var phoneNumber: String? = null
    private var btnResendOtp: Button? = null
    private var timer: TextView? = null
    private var btnVerifyOtp: Button? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verify_otp)
        mAuth = FirebaseAuth.getInstance()
        edOtp = findViewById(R.id.edOtp)
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp)
        btnResendOtp = findViewById(R.id.btnResendOtp)
        timer = findViewById(R.id.timer)
        // The phone extra must be present, because the !! calls below throw without it.
        phoneNumber = intent.getStringExtra(getString(R.string.extra_phone))

        sendVerificationCode(phoneNumber!!)
        // Resend repeats the same request; startTimer hides this button while the countdown runs.
        btnResendOtp!!.setOnClickListener {
            sendVerificationCode(phoneNumber!!)
        }
        btnVerifyOtp?.setOnClickListener {
            validateInputs()
        }
    }

    private fun sendVerificationCode(phone: String) {
        // The 90-second timeout bounds how long Firebase waits to read the SMS automatically;
        // every outcome goes to mCallBack.
        val options = PhoneAuthOptions.newBuilder(mAuth!!)
                .setPhoneNumber(phone)
                .setTimeout(90L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(mCallBack)
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * This property is set when the activity is constructed, so it already exists when onCreate
     * calls sendVerificationCode, even though it is declared later.
     */
    private val mCallBack: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(id: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(id, forceResendingToken)
                // Each new send overwrites the id, so codes are checked against the most recent
                // request.
                verificationId = id
                startTimer()
            }

            // Called on instant verification or auto-retrieval; when no SMS code is present the
            // credential itself signs the user in.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                val code = phoneAuthCredential.smsCode
                if (code != null) {
                    edOtp!!.setText(code)
                    verifyCode(code)
                } else {
                    signInWithCredential(phoneAuthCredential)
                }
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // Only a message is shown; no timer starts, so the resend button keeps its current
                // visibility.
                Toast.makeText(this@PhoneVerifyOtpActivity, e.message, Toast.LENGTH_LONG)
                    .show()
            }
        }

    /**
     * On Firebase success, builds a User from the intent extras and the phone, then sends it with
     * the password to the server; the reply arrives in onResponse or onError. On failure, shows
     * Firebase's message.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        mAuth!!
                .signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val user = User()
                        user.fullName = intent.getStringExtra(getString(R.string.extra_user_name))
                        user.email = intent.getStringExtra(getString(R.string.extra_email))
                        user.phone = phoneNumber
                        user.setIdCode(intent.getStringExtra("id_code"))
                        FleteNetworkHelper.getInstance(this).phoneSignUp(
                            user,
                            intent.getStringExtra(getString(R.string.extra_password)), this
                        )
                    } else {
                        val message = task.exception!!.message
                        Toast.makeText(
                            this@PhoneVerifyOtpActivity,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
    }

    private fun startTimer(){

        btnResendOtp!!.visibility = View.GONE
        timer!!.visibility = View.VISIBLE

        // Counts down 3 minutes with one tick per second and hides the resend button until it
        // ends. Each onCodeSent replaces the earlier timer, and the last one stops in onDestroy.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats the remaining time as mm:ss with manual zero padding; for example,
                // 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as 02:05.
                val mins: String = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).rem(60).toString()
                val seg: String = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).rem(60).toString()
                if (mins.length == 1){
                    if (seg.length == 1){
                        timer!!.text = "0$mins:0$seg"
                    }else{
                        timer!!.text = "0$mins:$seg"
                    }
                }else{
                    if (seg.length == 1){
                        timer!!.text = "$mins:0$seg"
                    }else{
                        timer!!.text = "$mins:$seg"
                    }
                }
            }
            // Once the countdown ends, the user can ask for a new code.
            override fun onFinish() {
                btnResendOtp!!.visibility = View.VISIBLE
                timer!!.visibility = View.GONE
            }
        }.start()
    }

    private fun validateInputs() {
        if (isEmpty(edOtp!!)){
            edOtp!!.error = getString(R.string.error_empty_otp)
            return
        }

        verifyCode(edOtp!!.text.toString().trim())
    }

    private fun verifyCode(code: String) {
        // Before onCodeSent has set verificationId there is no sent code to check against.
        val id = verificationId ?: return
        val credential = PhoneAuthProvider.getCredential(id, code)
        signInWithCredential(credential)
    }

    /**
     * Unlike the check in PhoneAuthActivity, this does not trim, so a spaces-only entry passes
     * here and validateInputs then sends an empty trimmed code.
     */
    fun isEmpty(text: EditText): Boolean{
        return text.text.toString().isEmpty()
    }

    /**
     * On success, the returned user is stored as a string under the user key and HomeActivity
     * replaces this screen. When the status is false, the Firebase session is ended and the user
     * stays here without a message.
     */
    override fun onResponse(response: UserLoginApi?) {
        if(response!!.isStatus()) {
            Preferences.getInstance().put(this, "user", response.user.toString())
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else
            mAuth?.signOut()
    }

    /**
     * Cancelling here stops onTick from touching views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Any network or parsing failure also ends the Firebase session and shows the error's message,
     * or a generic string when it has none.
     */
    override fun onError(error: ANError?) {
        mAuth?.signOut()
        Toast.makeText(this, error?.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
