/*
 * Dialog button handler that stops the fragment's video link, passing true, for whichever button
 * index it receives.
 */
package app.gift.sheet;

import android.content.DialogInterface;

public final  class  ConfirmClickListener  implements  DialogInterface.OnClickListener{

   public final  LivePlayerFragment   fragment;

    public ConfirmClickListener(LivePlayerFragment   fragment) {
        this.fragment  =  fragment;
    }

    public final void onClick(DialogInterface  dialogInterface, int i){
        this.fragment.stopVideoLink(true);
    }
}
