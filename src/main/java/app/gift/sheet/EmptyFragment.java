/*
 * Fragment that inflates an empty layout and adds nothing of its own beyond a view-id lookup
 * cache. findCachedView fills the cache from the current root view. Both onDestroyView and
 * clearViewCache empty it, so lookups after destruction do not return old views.
 */
package app.gift.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.live.ui.LiveListFragment;
import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;

public final class EmptyFragment extends LiveListFragment {


    /**
     * Created lazily in findCachedView and null until the first lookup.
     */
    public HashMap     viewCache6;

    public EmptyFragment() {
    }

  /**
   * Returns null while there is no root view. Found views are stored, and so are nulls for missing
   * ids; a stored null reads as a miss and is searched again.
   */
  public   View  findCachedView(int   viewId){
       if(this.viewCache6  == null){
           this.viewCache6  =  new HashMap();
       }
       View view  =  (View)this.viewCache6.get(viewId);
       if(view == null){
           View rootView = this.getView();
           if(rootView == null){
               return  null;
           }
           view  =  rootView.findViewById(viewId);
           this.viewCache6.put(viewId,view);
       }
       return view;
   }

    public    void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle   bundle  = this.getArguments();
    }

    @Override
    public  void  onDestroyView(){
        super.onDestroyView();
        HashMap  cache  =  this.viewCache6;
        if(cache != null){
            cache.clear();
        }
    }

    @Override
    public void clearViewCache(){
        if(this.viewCache6  != null){
            this.viewCache6.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        super.onViewCreated(view, savedInstanceState);
    }
}
