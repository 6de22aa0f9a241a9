/*
 * Fragment base requiring player fragments to accept a bundle and support a light shutdown.
 */
package com.talletia.iptvclient.android.baseclient.playerfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BasePlayerFragment extends Fragment 
{
    public abstract void setBundle(Bundle b);
    
    public abstract void uinitPlayerLight();

}
