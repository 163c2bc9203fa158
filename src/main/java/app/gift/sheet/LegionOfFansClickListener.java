/*
 * Click handler that opens the in-app web view, titled with the legion-of-fans string. It loads
 * the selected gift's item info as its URL, with downloads turned off.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.network.response.Gift;
import com.whalemediamy.whalelive.R;

public  final class  LegionOfFansClickListener  implements  View.OnClickListener{

    public final  GiftFragment   fragment;

    public LegionOfFansClickListener(GiftFragment fragment) {
        this.fragment   =   fragment;
    }

    public  final void onClick(View  view){
        Intent  intent  =  new Intent(fragment.requireContext(), BaseWebViewActivity.class);
        intent.putExtra("INTENT_TITLE",  fragment.getString(R.string.legion_of_fans));
        Gift   gift   =  fragment.selectedGift;
       String  giftInfo  = gift != null ? gift.getItemInfo() : null;
        // With no selected gift or no item info, the URL extra is an empty string rather than
        // null, so the extra is always present.
        if(giftInfo == null){
            giftInfo = "";
        }
        intent.putExtra("INTENT_URL", giftInfo);
        intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
        fragment.startActivity(intent);
    }
}
