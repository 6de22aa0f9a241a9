/*
 * Lets the user change the parental-control password: three text fields are read and validated on
 * the OK click, and the change request is sent through a data loader only when every check passes.
 * The entered values are copied into fields before the button handler clears the inputs, so the
 * loader builds its request from those copies. On a zero result code the new password is also
 * stored locally under "LimitPwd" and a success dialog is shown. Two specific codes produce a
 * wrong-PIN toast, and any other code is only logged.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.ClientConst;
import com.talletia.iptvclient.android.baseclient.ClientErrCode;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.ui.CommHintDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParentalControlChangePasswordFragment extends BaseFragment {
    private static final String LOG_TAG = "ParentalControlChangePasswordFragment";
    private Button mbtnOk;
    private Button mbtnCancel;
    
    private EditText metxtOldPwd;
    private EditText metxtnewPwd;
    private EditText metxtConfirmPwd;
    
    /**
     * Copies of the old and new inputs taken in onConfirmOk; the loader's getRequest reads these
     * rather than the text fields, which resetView empties right after the click.
     */
    private String mStrOldPass;
    private String mStrNewPass;
    private CommHintDialog mHintDialog;
    /**
     * Time of the last accepted mismatch toast, shared by the same-password and confirmation
     * checks, so a second failing click within 500 ms is only logged.
     */
    private long mlLastClickTime = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = null;
        // Picks the phone or tablet layout; both layouts need every widget id that bindWidget
        // looks up.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            view = inflater.inflate(R.layout.parental_control_change_password, null);
        } else {
            view = inflater.inflate(R.layout.parental_control_change_password_pad, null);
        }
        bindWidget(view);
        
        return view;
    }
    
    /**
     * Validates the three inputs in a fixed order and returns after the toast for the first
     * failure; the change request starts only when all checks pass. Example: old "abc", new "abc1"
     * and confirm "abc1" pass every check and reach changePwdLoader.load().
     */
    private void onConfirmOk()
    {
        // In the UI demo build nothing is validated or sent.
        if (ClientConst.IS_UI_DEMO_VERSION)
        {
            return;
        }
        
        mStrOldPass = metxtOldPwd.getText().toString();
        mStrNewPass = metxtnewPwd.getText().toString();
        String strRepeatNewPass = metxtConfirmPwd.getText().toString();
        // Only the new and confirmation fields are tested for emptiness; the old password may be
        // empty, since the character check below accepts an empty string.
        if (mStrNewPass.equals("") || strRepeatNewPass.equals(""))
        {
            if (getActivity() != null)
            {
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.common_pin_not_be_null));
                return;
            }
        }
        
        // Each field may contain only ASCII letters, digits or underscores; e.g. "pin_12" passes
        // and "pin-12" fails.
        if (!checkInputPasswd(mStrOldPass))
        {
            if (getActivity() != null)
            {
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.common_password_invalid));
            }
            return;
        }
        
        if (!checkInputPasswd(mStrNewPass))
        {
            if (getActivity() != null)
            {
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.common_password_invalid));
            }
            return;
        }
        
        if (!checkInputPasswd(strRepeatNewPass))
        {
            if (getActivity() != null)
            {
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.common_password_invalid));
            }
            return;
        }
        
        // The format checks run before this comparison, so the same-password toast appears only
        // for well-formed input.
        if (mStrOldPass.equals(mStrNewPass))
        {   
            // The absolute difference suppresses clicks within 500 ms either side of the stored
            // time; the timestamp is updated only when a toast is allowed through.
            if (java.lang.Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
            {
                LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                return;
            }
            
            mlLastClickTime = System.currentTimeMillis();
            
            if (getActivity() != null)
            {   
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.common_pin_is_same));
                return;
            }
        }
        
        // Example: new "1234" and confirm "1243" reach this branch and show the mismatch toast,
        // provided 500 ms have passed since the last mismatch toast.
        if (!mStrNewPass.equals(strRepeatNewPass))
        {
            if (java.lang.Math.abs(System.currentTimeMillis() - mlLastClickTime) <= 500)
            {
                LogEx.w(LOG_TAG, "Can't click more than 1 time in 500 ms!");
                return;
            }
            mlLastClickTime = System.currentTimeMillis();
            
            if (getActivity() != null)
            {
                
                ShowMsg.showToast(getActivity(), getResources().getString(R.string.parental_control_new_password));
                return;
            }
        }
            
        // Runs the loader, which builds the request through getRequest and passes the server reply
        // to showView.
        changePwdLoader.load();
    }

        
    
    private void bindWidget(View view)
    {
        DisplayManager.scaleView(view.findViewById(R.id.changepassword_txt_old));
		DisplayManager.scaleView(view.findViewById(R.id.changepassword_txt_new));
		DisplayManager.scaleView(view.findViewById(R.id.changepassword_txt_new_confirm));

        metxtOldPwd = (EditText)view.findViewById(R.id.changepassword_etxt_old);
		DisplayManager.scaleView(metxtOldPwd);
        metxtnewPwd = (EditText)view.findViewById(R.id.changepassword_etxt_new);
		DisplayManager.scaleView(metxtnewPwd);
        metxtConfirmPwd = (EditText)view.findViewById(R.id.changepassword_etxt_new_confirm);
		DisplayManager.scaleView(metxtConfirmPwd);
        LinearLayout lyout = (LinearLayout)view.findViewById(R.id.changepassword_option_lyout);
		DisplayManager.scaleView(lyout);

        
        mbtnOk = (Button)view.findViewById(R.id.changepassword_btn_ok);
		DisplayManager.scaleView(mbtnOk);
        mbtnCancel = (Button)view.findViewById(R.id.changepassword_btn_cancel);
        DisplayManager.scaleView(mbtnCancel);

        
        
        // resetView runs right after onConfirmOk whatever the outcome, so the fields are cleared
        // even after a failed check; a request that was started uses the copied strings.
        mbtnOk.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
                onConfirmOk(); 
                resetView();
			} 
		});
        
        mbtnCancel.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) { 
                resetView();
			}
		}); 
        
    }
    
    /**
     * Empties the three inputs and drops their focus; both buttons use it.
     */
    private void resetView() {
        metxtOldPwd.setText("");
        metxtnewPwd.setText("");
        metxtConfirmPwd.setText("");
        
        metxtOldPwd.clearFocus();
        metxtnewPwd.clearFocus();
        metxtConfirmPwd.clearFocus();
    }
    
    /**
     * Created during field initialization with getLimitLoaderRequest(), which names the response
     * fields to read (returncode and errormsg).
     */
    private CommonDataLoader changePwdLoader = new CommonDataLoader(getLimitLoaderRequest())
    {

        @Override
        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            req.setMsgCode(4600);
            Map<String, String> map = req.getRequestParamsMap();
            if (map != null)
            {
                map.clear();
            }
            String userId =AccessLocalInfo.getUserInfoValueDirectly("UserID");
            String pwdType = "1";
            map.put("userid", userId); 
            map.put("oldpassword", ParentalControlChangePasswordFragment.this.mStrOldPass);
            map.put("newpassword", ParentalControlChangePasswordFragment.this.mStrNewPass);
            map.put("passwordtype", pwdType);
            
            LogEx.d( "Parent", "request is send ...........");
            
            return req;
        }

        // This is the loader's own resetView hook, separate from the fragment's resetView, and it
        // does nothing here.
        @Override
        public void resetView() {
            
        }

        @Override
        public void showView(BaseRequest req, BaseResponse rsp) {
    		LogEx.d(LOG_TAG, "ResultCode:" + rsp.getResultCode());
    		if (rsp.getResultCode() == 0) {
                int iSetSuccess = new AccessLocalInfo().SetInfoByField(1, "LimitPwd", mStrNewPass);
                if (iSetSuccess == 0)
                {
                	mHintDialog = new CommHintDialog(ParentalControlChangePasswordFragment.this.getActivity(),
                            new CommHintDialog.ICommHintDialog() {
                                @Override
                                public void onClickOk() {
                                	
                                }
                            });
                	mHintDialog.show(R.string.parental_control_successful);
                }
             //PIN mismatch error code
	       } else if (rsp.getResultCode() == 70111702 
    	                || rsp.getResultCode() == 50119218) {
    	    	LogEx.d(LOG_TAG, "Old pass is not correct.");
    	    	if (ParentalControlChangePasswordFragment.this.getActivity() != null)
                {
    	    		// The toast text is the wrong-PIN message with the result code appended in
    	    		// brackets, passed through ClientErrCode.getString together with that code.
    	    		ShowMsg.showToast(ParentalControlChangePasswordFragment.this.getActivity(),ClientErrCode.getString(ParentalControlChangePasswordFragment.this.getActivity().getResources().getString(R.string.common_pin_wrong) 
    	    				+ "("+rsp.getResultCode()+")", rsp.getResultCode()));
                }
    	    }
            else
    		{
    			LogEx.d(LOG_TAG, "Failed to Change Child Lock.");
    		}
        }
        
    };
    
    /**
     * Names of the response fields the loader reads; passed to the CommonDataLoader constructor.
     */
    private List<String> getLimitLoaderRequest()
    {
        List<String> listFieldsList = new ArrayList<String>();
        listFieldsList.add("returncode");
        listFieldsList.add("errormsg");
        return listFieldsList;
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * The pattern ends in *, so an empty string matches and returns true; any other character,
     * such as a space or '-', fails and is logged.
     */
    private boolean checkInputPasswd(String strPasswd) {
		if (strPasswd.matches("^[a-zA-Z0-9_]*$")) {
			return true;
		} else {
			LogEx.d(LOG_TAG, "input Password has special character!!!");
			return false;
		}
			
    }
}
