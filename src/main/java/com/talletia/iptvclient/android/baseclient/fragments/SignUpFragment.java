/*
 * Shows a sign-up form, checks each field as it is filled in and sends a registration request.
 * onCreateView inflates a phone or pad layout, scales and caches its views, colours the last
 * character of the mandatory labels red, makes part of the agreement text clickable and shows a
 * random four-digit code. Each field is checked when it loses focus, and all fields are checked
 * again when Sign Up is tapped. The checks copy field text into the mStr fields, which
 * sendRegisterUserOpt and the result callback then read. A result code of 0 leaves the form and
 * logs in with the stored name and password; any other code shows a hint dialog.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.ui.ToastEx;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.operation.login.RegisterUserInfo;
import com.talletia.iptvclient.android.baseclient.operation.login.RegisterUserOpt;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;

import java.util.Random;

public class SignUpFragment extends BaseFragment implements ShowMsg.IShowMsg
{
    private static final String LOG_TAG = "SignUpFragment";
    
    /** 输入合法 **/
    private static final int INPUTERR_OK = 0;
    
    /** 输入为空 **/
    private static final int INPUTERR_NULL = 1;
    
    /** 输入字符不合法 **/
    private static final int INPUTERR_ILLEGAL = 2;

    /** 输入长度不合法 **/
    private static final int INPUTERR_LENGTH_ILLEGAL = 3;
    
    /** 密码不一致 **/
    private static final int INPUTERR_PASSWORD_NOT_MATCH = 4;
    
    /** 验证码不匹配 **/
    private static final int INPUTERR_CAPTCHA_NOT_MATCH = 5;

    private static final int INPUTERR_PWD_LENGTH = 13;
    
    /**手机号长度，固定11位*/
    private static final int INPUTERR_MOBILENO_LENGTH = 11;
    

    private Context mContext;
    private MainFragmentBaseActivity mMainActivity;
    private LayoutInflater mInflater = null;
    /** 注册提示框 **/
    private CommHintDialog mHintDialog;

    /**
     * These copies of the field text are refreshed by the validators, not as the user types, so
     * they hold the text from the last check that read them.
     */
    private String mStrMobileNo;
    private String mStrEmail;
    private String mStrUserName;
    private String mStrPassword;
    private String mStrConfirmPassword;
    /**
     * Holds the four-digit code now on screen; checkCaptchaInputLegal compares the typed code with
     * this value.
     */
    private String mStrCaptcha;
    /**
     * Starts false, so the user must tap the checkbox or its label once before
     * checkAgreementAgreed passes.
     */
    private boolean mbIsChecked = false;
    /**
     * Built once in initLoader and reused for every submit; its showView override handles the
     * server result.
     */
    private RegisterUserOpt mRegisterUserOpt;

    private TextView mtxtUserNameTag;
    private TextView mtxtPasswordTag;
    private TextView mtxtConfirmPasswordTag;
    private TextView mtxtEmailTag;
    
    private TextView mtxtUserNameErr;
    private TextView mtxtPasswordErr;
    private TextView mtxtConfirmPasswordErr;
    private TextView mtxtEmailErr;
    private TextView mtxtMobileNoErr;
    private TextView mtxtCaptchaErr;
    
    private EditText metxtUserName;
    private EditText metxtPassword;
    private EditText metxtConfirmPassword;
    private EditText metxtEmail;
    private EditText metxtMobileNo;
    private EditText metxtCaptcha;
    private TextView mtxtCaptchaRandom;
    private LinearLayout mllayoutAgreement;
    private ImageView imgCheckBox;
    private TextView mtxtAgreement;
    private TextView mtxtAgreementFirstPart;
    private Button mbtnSignUp;
    private Button mbtnCancel;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The cast requires the host to be a MainFragmentBaseActivity, or a ClassCastException is
        // thrown; without an activity both fields stay null.
        mInflater = inflater;
        if (this.getActivity() != null)
        {
            mMainActivity = (MainFragmentBaseActivity)getActivity();
            mContext = getActivity();
        }
        View view = null;
        // Both layouts must define every id that bindWidget looks up, because the same ids are
        // used in either mode.
        if (MainFragmentBaseActivity.isPhoneMode())
        {
            view = mInflater.inflate(R.layout.sign_up_phone, null);
        }
        else
        {
            view = mInflater.inflate(R.layout.sign_up_pad, null);
        }
        // bindWidget must run first, because every later step reads the view fields it sets;
        // initLoader must run before any submit can reach sendRegisterUserOpt.
        bindWidget(view);
        setEndStarRed();
        setAgreementText();
        initData();
        setOnClickListener();
        initLoader();
        return view;
    }
    
    /**
     * Each view is first passed to DisplayManager.scaleView, then the views used later are cached
     * in fields.
     */
    private void bindWidget(View view)
    {
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_rlayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_sclvew));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_llayout));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_user_name_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_user_name_txt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_user_name_etxt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_user_name_txt_err));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_password_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_password_txt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_password_etxt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_password_txt_err));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_confirmpassword_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_confirmpassword_txt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_confirmpassword_etxt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_confirmpassword_txt_err));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_email_address_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_email_address_txt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_email_address_etxt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_email_address_txt_err));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_mobile_no_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_mobile_no_txt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_mobile_no_etxt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_mobile_no_txt_err));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_captcha_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_captcha_txt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_captcha_etxt));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_captcha_txt_random));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_captcha_txt_err));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_agreement_llayout));
        DisplayManager.scaleView(view.findViewById(R.id.img_checkbox));
        DisplayManager.scaleView(view.findViewById(R.id.txt_agreement));
        DisplayManager.scaleView(view.findViewById(R.id.txt_agreement_firstpart));

        DisplayManager.scaleView(view.findViewById(R.id.sign_up_option_lyout));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_submit_btn));
        DisplayManager.scaleView(view.findViewById(R.id.sign_up_cancel_btn));

        // These four labels are the ones whose last character setEndStarRed colours red.
        mtxtUserNameTag = (TextView) view.findViewById(R.id.sign_up_user_name_txt);
        mtxtPasswordTag = (TextView) view.findViewById(R.id.sign_up_password_txt);
        mtxtConfirmPasswordTag = (TextView) view.findViewById(R.id.sign_up_confirmpassword_txt);
        mtxtEmailTag = (TextView) view.findViewById(R.id.sign_up_email_address_txt);
        
        mtxtUserNameErr = (TextView) view.findViewById(R.id.sign_up_user_name_txt_err);
        mtxtPasswordErr = (TextView) view.findViewById(R.id.sign_up_password_txt_err);
        mtxtConfirmPasswordErr = (TextView) view.findViewById(R.id.sign_up_confirmpassword_txt_err);
        mtxtEmailErr = (TextView) view.findViewById(R.id.sign_up_email_address_txt_err);
        mtxtMobileNoErr = (TextView) view.findViewById(R.id.sign_up_mobile_no_txt_err);
        mtxtCaptchaErr = (TextView) view.findViewById(R.id.sign_up_captcha_txt_err);
        
        metxtUserName = (EditText) view.findViewById(R.id.sign_up_user_name_etxt);
        metxtPassword = (EditText) view.findViewById(R.id.sign_up_password_etxt);
        metxtConfirmPassword = (EditText) view.findViewById(R.id.sign_up_confirmpassword_etxt);
        metxtEmail = (EditText) view.findViewById(R.id.sign_up_email_address_etxt);
        metxtMobileNo = (EditText) view.findViewById(R.id.sign_up_mobile_no_etxt);
        metxtCaptcha = (EditText) view.findViewById(R.id.sign_up_captcha_etxt);
        mtxtCaptchaRandom = (TextView) view.findViewById(R.id.sign_up_captcha_txt_random);
        mllayoutAgreement = (LinearLayout) view.findViewById(R.id.sign_up_agreement_llayout);
        imgCheckBox = (ImageView) view.findViewById(R.id.img_checkbox);
        mtxtAgreement = (TextView) view.findViewById(R.id.txt_agreement);
        mtxtAgreementFirstPart = (TextView) view.findViewById(R.id.txt_agreement_firstpart);
        mbtnSignUp = (Button) view.findViewById(R.id.sign_up_submit_btn);
        mbtnCancel = (Button) view.findViewById(R.id.sign_up_cancel_btn);
    }
    
    private void setEndStarRed()
    {
        setEndStarRed(mtxtUserNameTag);
        setEndStarRed(mtxtPasswordTag);
        setEndStarRed(mtxtConfirmPasswordTag);
        setEndStarRed(mtxtEmailTag);
    }

    /**
     * Colours only the final character of the label. The label must not be empty: with length 0
     * the span would start at -1, and setSpan throws.
     */
    private void setEndStarRed(TextView view)
    {
        SpannableString ss = new SpannableString(view.getText().toString());
        ss.setSpan(new ForegroundColorSpan(Color.RED), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
    }
    
    private void setAgreementText()
    {
        String strAgreement = mtxtAgreement.getText().toString();
        SpannableString ss = new SpannableString(strAgreement);
        int start = strAgreement.indexOf("Terms");
        int end = strAgreement.indexOf(".");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#76A4D8")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                ToastEx.makeText(getActivity(), "Terms & Conditions Clicked!", Toast.LENGTH_SHORT).show();
            }
        };
        // Tapping the span only shows a toast.
        ss.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mtxtAgreement.setText(ss);
        // ClickableSpan gets taps only when the TextView uses LinkMovementMethod, so without this
        // line the span would not respond.
        mtxtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setOnClickListener()
    {
        // The checkbox image and the first part of the agreement text both toggle the same state,
        // so either one can be tapped.
        imgCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                agreementStateChange();
            }
        });

        mtxtAgreementFirstPart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                agreementStateChange();
            }
        });
        
        // Each field is checked when it loses focus, so its error label updates before submit;
        // focus gain is ignored.
        metxtCaptcha.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkCaptchaInputLegal();
                }
            }
        });
        metxtMobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkMobileNoInputLegal();
                }
            }
        });

        metxtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkEmailInputLegal();
                }
            }
        });
        
        metxtUserName.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkUserNameInputLegal();
                }
            }
        });

        metxtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkPasswordInputLegal();
                }
            }
        });
        
        metxtConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    checkConfirmPasswordInputLegal();
                }
            }
        });
        
        // A new code replaces mStrCaptcha, so a code typed earlier no longer matches. Its error
        // label does not change until the captcha field loses focus again or Sign Up is tapped.
        mtxtCaptchaRandom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Four separate digits from 0 to 9 are joined as text, so 0, 7, 3, 9 gives "0739"
                // and a leading zero is kept; this gives 10,000 possible codes.
                mStrCaptcha = String.valueOf(new Random().nextInt(10)) + String.valueOf(new Random().nextInt(10))
                        + String.valueOf(new Random().nextInt(10)) + String.valueOf(new Random().nextInt(10));
                mtxtCaptchaRandom.setText(mStrCaptcha);
            }
        });
        
        mbtnSignUp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The keyboard is hidden before validation, so it closes even when the input is
                // rejected.
                closeSoftInput();
                // The request is sent only when every check passes; otherwise the checks have
                // already shown their error labels.
                if (checkInputLegal() == true)
                {
                    sendRegisterUserOpt();
                }
            }
        });
        
        mbtnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closeSoftInput();
                // Without a host activity the tap does nothing; otherwise both modes go back the
                // same way.
                if (mMainActivity != null)
                {
                    if (MainFragmentBaseActivity.isPhoneMode())
                    {
                        mMainActivity.onBackOperation();
                    }
                    else
                    {
                        mMainActivity.onBackOperation();
                    }
                }
            }
        });
    }

    /**
     * Toggles the flag read by checkAgreementAgreed and swaps the checkbox image to match. The
     * agreement has no error label, so an unticked box only stops the submit.
     */
    protected void agreementStateChange()
    {
        mbIsChecked = !mbIsChecked;
        if (mbIsChecked == true)
        {
            imgCheckBox.setImageResource(R.drawable.checkbox_selected);
        }
        else
        {
            imgCheckBox.setImageResource(R.drawable.checkbox);
        }
    }
    
    /**
     * Turns on the vertical fading edge of the given view and sets its length.
     */
    private void setViewDesalt(View v, int fadingEdgeLength)
    {
        v.setVerticalFadingEdgeEnabled(true);
        v.setFadingEdgeLength(fadingEdgeLength);
    }

    
    /**
     * peekDecorView returns null until the window's decor view exists; then no keyboard is hidden.
     */
    private void closeSoftInput()
    {
        if (getActivity() != null)
        {
            View view = getActivity().getWindow().peekDecorView();
            if (view != null)
            {
                InputMethodManager inputmanger = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Copies whatever text the layout starts with into the mStr fields and puts the first code on
     * screen.
     */
    private void initData()
    {
        mStrMobileNo = metxtMobileNo.getText().toString();
        mStrEmail = metxtEmail.getText().toString();
        mStrUserName = metxtUserName.getText().toString();
        mStrPassword = metxtPassword.getText().toString();
        mStrConfirmPassword = metxtConfirmPassword.getText().toString();
        mStrCaptcha = String.valueOf(new Random().nextInt(10)) + String.valueOf(new Random().nextInt(10))
                + String.valueOf(new Random().nextInt(10)) + String.valueOf(new Random().nextInt(10));
        mtxtCaptchaRandom.setText(mStrCaptcha);
    }
    
    private void initLoader()
    {
        // showView receives the request and its response once load() finishes; a null response is
        // only logged.
        mRegisterUserOpt = new RegisterUserOpt()
        {
            @Override
            public void showView(BaseRequest req, BaseResponse rsp)
            {
                if (rsp == null)
                {
                    LogEx.w(LOG_TAG, "RegisterUserOpt rsp is null");
                    return;
                }
                int resultCode = rsp.getResultCode();
                String errMsg = rsp.getErrorMsg();
                LogEx.d(LOG_TAG, "RegisterUserOpt return: " + errMsg + "(" + resultCode + ")");
                // A result code of 0 means success; any other code is treated as a failure.
                if (resultCode == 0)
                {
                    // The form is left first, then the user is logged in with the name and
                    // password copied at the last validation, not re-read from the fields.
                    if (SignUpFragment.this.mMainActivity != null)
                    {
                        /* 继续登录 */
                        SignUpFragment.this.mMainActivity.onBackOperation();
                        SignUpFragment.this.mMainActivity.doUserLogin(SignUpFragment.this.mStrUserName,
                                SignUpFragment.this.mStrPassword, true, 1);
                    }
                }
                else
                {
                    LogEx.w(LOG_TAG, "RegisterUserOpt return: " + rsp.getErrorMsg() + "(" + resultCode + ")");
                    // The message comes from ErrCode.getString, given the generic failure text and
                    // the result code; the dialog's OK callback is empty.
                    String errorMsg = ErrCode.getString(SignUpFragment.this.mContext.getString(R.string.sign_up_register_user_failed),resultCode);
                    SignUpFragment.this.mHintDialog = new CommHintDialog(SignUpFragment.this.mContext, new CommHintDialog.ICommHintDialog()
                    {
                        @Override
                        public void onClickOk(){}
                    });
                    SignUpFragment.this.mHintDialog.show(errorMsg);
                }
            }
        };
    }

    /**
     * Copies the mobile number and hides its error label, returning OK for any content, an empty
     * field included.
     */
    private int checkMobileNoInputLegal()
    {
        mStrMobileNo = metxtMobileNo.getText().toString();
        mtxtMobileNoErr.setVisibility(View.GONE);
        return INPUTERR_OK;
    }
    
    /**
     * An empty name gives INPUTERR_NULL. A non-empty name may use letters, digits, underscore,
     * whitespace, hyphen, @, dot and caret, but may not start or end with a space. For example
     * "john_doe" passes, while " john" and "a#b" fail. Only the space character is tested at the
     * ends, so a leading tab matched by \s passes.
     */
    private int checkUserNameInputLegal()
    {
        mStrUserName = metxtUserName.getText().toString();
        if (StringUtil.isEmptyString(mStrUserName))
        {
            mtxtUserNameErr.setText(R.string.sign_up_user_name_not_be_null);
            mtxtUserNameErr.setVisibility(View.VISIBLE);
            return INPUTERR_NULL;
        }
        // String.matches tests the whole string, so one bad character anywhere rejects the name.
        if (!mStrUserName.matches("[0-9a-zA-Z_\\s\\-\\@\\.\\^]+") || mStrUserName.startsWith(" ") || mStrUserName.endsWith(" "))
        {
            mtxtUserNameErr.setText(R.string.sign_up_username_character_invalid);
            mtxtUserNameErr.setVisibility(View.VISIBLE);
            return INPUTERR_ILLEGAL;
        }
        mtxtUserNameErr.setVisibility(View.GONE);
        return INPUTERR_OK;
    }
    
    /**
     * The password must have at least one character, and all of them must be letters, digits or
     * underscores, so "abc_12" passes and "abc-12" fails. No length limit is checked here.
     */
    private int checkPasswordInputLegal()
    {
        mStrPassword = metxtPassword.getText().toString();
        if (StringUtil.isEmptyString(mStrPassword))
        {
            mtxtPasswordErr.setText(R.string.sign_up_password_not_be_null);
            mtxtPasswordErr.setVisibility(View.VISIBLE);
            return INPUTERR_NULL;
        }
        if (!mStrPassword.matches("[0-9a-zA-Z_]+"))
        {
            mtxtPasswordErr.setText(R.string.sign_up_passward_character_invalid);
            mtxtPasswordErr.setVisibility(View.VISIBLE);
            return INPUTERR_ILLEGAL;
        }
        mtxtPasswordErr.setVisibility(View.GONE);
        return INPUTERR_OK;        
    }

    /**
     * The password is read again here, so the comparison uses its current text even if the
     * password field never lost focus. Emptiness is checked first, then an exact, case-sensitive
     * match.
     */
    private int checkConfirmPasswordInputLegal()
    {
        mStrPassword = metxtPassword.getText().toString();
        mStrConfirmPassword = metxtConfirmPassword.getText().toString();
        if (StringUtil.isEmptyString(mStrConfirmPassword))
        {
            mtxtConfirmPasswordErr.setText(R.string.sign_up_confirmpassword_not_be_null);
            mtxtConfirmPasswordErr.setVisibility(View.VISIBLE);
            return INPUTERR_NULL;
        }
        if (!mStrConfirmPassword.equals(mStrPassword))
        {
            mtxtConfirmPasswordErr.setText(R.string.sign_up_passwords_not_match);
            mtxtConfirmPasswordErr.setVisibility(View.VISIBLE);
            return INPUTERR_PASSWORD_NOT_MATCH;
        }
        mtxtConfirmPasswordErr.setVisibility(View.GONE);
        return INPUTERR_OK;     
    }
    
    /**
     * An empty address gives INPUTERR_NULL; a non-empty one must pass isEmail.
     */
    private int checkEmailInputLegal()
    {
        mStrEmail = metxtEmail.getText().toString();
        if (StringUtil.isEmptyString(mStrEmail))
        {
            mtxtEmailErr.setText(R.string.sign_up_email_address_not_be_null);
            mtxtEmailErr.setVisibility(View.VISIBLE);
            return INPUTERR_NULL;
        }
        if (!isEmail(mStrEmail))
        {
            mtxtEmailErr.setText(R.string.sign_up_email_format_invaild);
            mtxtEmailErr.setVisibility(View.VISIBLE);
            return INPUTERR_ILLEGAL;            
        }
        mtxtEmailErr.setVisibility(View.GONE);
        return INPUTERR_OK;        
    }
    
    /**
     * The typed code must be non-empty and must equal mStrCaptcha exactly. After the code on
     * screen is regenerated, the old entry fails.
     */
    private int checkCaptchaInputLegal()
    {
        if (StringUtil.isEmptyString(metxtCaptcha.getText().toString()))
        {
            mtxtCaptchaErr.setText(R.string.sign_up_captcha_not_be_null);
            mtxtCaptchaErr.setVisibility(View.VISIBLE);
            return INPUTERR_NULL;
        }
        if (!mStrCaptcha.equals(metxtCaptcha.getText().toString()))
        {
            mtxtCaptchaErr.setText(R.string.sign_up_captcha_invalid);
            mtxtCaptchaErr.setVisibility(View.VISIBLE);
            return INPUTERR_CAPTCHA_NOT_MATCH;
        }
        mtxtCaptchaErr.setVisibility(View.GONE);
        return INPUTERR_OK;        
    }

    /**
     * Reuses INPUTERR_NULL for an unticked box and shows no message.
     */
    private int checkAgreementAgreed()
    {
        if (mbIsChecked == false)
        {
            return INPUTERR_NULL;            
        }
        return INPUTERR_OK;        
    }
   
    /**
     * All seven checks always run, with no early exit, so every error label is updated in one pass
     * and every mStr field is refreshed before sending. Because the codes are never negative, the
     * sum is 0 only when every check returns 0. For example, an empty email (1) plus mismatched
     * passwords (4) sums to 5, so the result is false.
     */
    private boolean checkInputLegal()
    {
        int iRtn = INPUTERR_OK;
        iRtn += checkMobileNoInputLegal();
        iRtn += checkEmailInputLegal();
        iRtn += checkUserNameInputLegal();
        iRtn += checkPasswordInputLegal();
        iRtn += checkConfirmPasswordInputLegal();
        iRtn += checkCaptchaInputLegal();
        iRtn += checkAgreementAgreed();
        return (iRtn == INPUTERR_OK);
    }
    
    private boolean isEmail(String pInput)
    {
        String match = "[A-Za-z0-9]+([\\-_\\.][A-Za-z0-9]+)*@([A-Za-z0-9]+\\.)+[A-Za-z]{2,5}(\\.[A-Za-z]{2})?";
        return pInput.matches(match);
    }

    /**
     * Does nothing if initLoader has not yet created the operation. The request carries only the
     * user name, mobile number, terminal type and auth string, all taken from the values copied by
     * the last validation.
     */
    private void sendRegisterUserOpt()
    {
        LogEx.d(LOG_TAG, "sendRegisterUserOpt");
        if (mRegisterUserOpt != null)
        {
            RegisterUserInfo registerUserInfo = new RegisterUserInfo();
            registerUserInfo.setUserName(mStrUserName);
            registerUserInfo.setMobileNo(mStrMobileNo);
            /* 1-phone; 2-pad*/
            if (MainFragmentBaseActivity.isPhoneMode())
            {
                registerUserInfo.setTerminalType(1);
            }
            else
            {
                registerUserInfo.setTerminalType(2);
            }
            // The password enters the request only inside this string, made by
            // CommonMethodUtil.encryptionAES from the user name and password.
            String strAuthInfo = CommonMethodUtil.encryptionAES(mStrUserName,mStrPassword,"1234567890ABCDEF1234567890ABCDEF") ;
            // A null result becomes an empty string, so setAuthInfo never receives null.
            if (strAuthInfo == null)
            {
                LogEx.w(LOG_TAG, "eccryptStr is empty");
                strAuthInfo = "";     
            }
            registerUserInfo.setAuthInfo(strAuthInfo);
            // The same operation object is reused on every submit, so it is cleared and set up
            // again before each load; the result comes back through showView.
            mRegisterUserOpt.clear();
            mRegisterUserOpt.setRawMode(true);   
            mRegisterUserOpt.setUserInfo(registerUserInfo);
            mRegisterUserOpt.load();
        }
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onResume()
    {
        // The host activity is read again before super.onResume, so the Cancel and result
        // callbacks use the current host.
        if (this.getActivity() != null)
        {
            mMainActivity = (MainFragmentBaseActivity)getActivity();
        }
        super.onResume();
    }

    /**
     * Returning false tells the caller this fragment does not handle the key.
     */
    @Override
    public boolean onShowMsgKey(int keyCode, KeyEvent event)
    {
        return false;
    }
}
