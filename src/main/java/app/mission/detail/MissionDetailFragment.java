/*
 * Fills a mission detail screen from a GarneRo passed in the fragment arguments. onCreate reads
 * the object, onCreateView inflates the layout, and onActivityCreated runs after both. It sets the
 * header for a pending, active or rejected status and loads the detail rows into a lazily built
 * adapter. Views are found through findCachedView, whose id-to-view map is emptied in
 * onDestroyView so that a recreated hierarchy is searched afresh. For a rejected mission, the
 * submit button opens an editing activity with the same object.
 */
package app.mission.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EventMessage;
import app.live.ui.LiveListFragment;
import app.mission.adapter.GarneRoDetailAdapter;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.MissionStatusType;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;
import com.dravavel.whalelivestream.network.response.GarneRo;
import com.dravavel.whalelivestream.network.response.GarneRoDetail;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one GarneRo from the "INTENT_OBJECT" argument: a header that depends on its status, plus
 * its detail rows in a vertical list.
 */
public final class MissionDetailFragment extends LiveListFragment
{
	
	/**
	 * Set in onCreate. Stays null when there are no arguments or they hold something other than a
	 * GarneRo, and every use below checks for that.
	 */
	public GarneRo mission;
	/**
	 * Built on the first getValue call and reused after that, so the item list filled below and
	 * the adapter handed to the RecyclerView are one instance.
	 */
	public final Lazy adapter = kotlin.LazyKt.lazy(new Function0<GarneRoDetailAdapter>() {
		@Override
		public GarneRoDetailAdapter invoke()
		{
			return new GarneRoDetailAdapter();
		}
	});
	/**
	 * Maps boxed view ids to views found under getView(). It is created on the first lookup and
	 * emptied when the view is destroyed.
	 */
	public HashMap viewCache;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Stays null when mission is null, and is then compared with each status value like any
		// other string.
		String status = null;
		
		if(mission != null)
		{
			status = mission.getStatus();
		}
		
		// Pending shows only the status row, with the pending text. The remark, date range and
		// submit button are hidden.
		if (Intrinsics.areEqual(status, MissionStatusType.PENDING.getValue()))
		{
			LinearLayout statusLayout = (LinearLayout)findCachedView(R.id.statusLayout);
			// checkNotNullExpressionValue throws if the layout has no view with this id, so every
			// id used in this method must exist in fragment_mission_detail.
			Intrinsics.checkNotNullExpressionValue(statusLayout, "statusLayout");
			statusLayout.setVisibility(View.VISIBLE);
			
			LinearLayout remarkLayout = (LinearLayout)findCachedView(R.id.remarkLayout);
			Intrinsics.checkNotNullExpressionValue(remarkLayout, "remarkLayout");
			remarkLayout.setVisibility(View.GONE);
			
			LinearLayout dateLayout = (LinearLayout)findCachedView(R.id.dateLayout);
			Intrinsics.checkNotNullExpressionValue(dateLayout, "dateLayout");
			dateLayout.setVisibility(View.GONE);
			
			Button submitBtn = (Button)findCachedView(R.id.submitBtn);
			Intrinsics.checkNotNullExpressionValue(submitBtn, "submitBtn");
			submitBtn.setVisibility(View.GONE);
			
			TextView status2 = (TextView)findCachedView(R.id.status);
			Intrinsics.checkNotNullExpressionValue(status2, "status");
			status2.setText(getString(R.string.pending));
		}
		else if (!Intrinsics.areEqual(status, MissionStatusType.ACTIVE.getValue()))
		{
			// Rejected shows the status row, the remark and the submit button, and sets the status
			// to the reject string in red.
			if (Intrinsics.areEqual(status, MissionStatusType.REJECTED.getValue()))
			{
				LinearLayout statusLayout = (LinearLayout)findCachedView(R.id.statusLayout);
				Intrinsics.checkNotNullExpressionValue(statusLayout, "statusLayout");
				statusLayout.setVisibility(View.VISIBLE);
				
				LinearLayout remarkLayout = (LinearLayout)findCachedView(R.id.remarkLayout);
				Intrinsics.checkNotNullExpressionValue(remarkLayout, "remarkLayout");
				remarkLayout.setVisibility(View.VISIBLE);
				
				LinearLayout dateLayout = (LinearLayout)findCachedView(R.id.dateLayout);
				Intrinsics.checkNotNullExpressionValue(dateLayout, "dateLayout");
				dateLayout.setVisibility(View.GONE);
				
				Button submitBtn = (Button)findCachedView(R.id.submitBtn);
				Intrinsics.checkNotNullExpressionValue(submitBtn, "submitBtn");
				submitBtn.setVisibility(View.VISIBLE);
				
				TextView status1 = (TextView)findCachedView(R.id.status);
				Intrinsics.checkNotNullExpressionValue(status1, "status");
				status1.setText(getString(R.string.reject));
				
				((TextView)findCachedView(R.id.status)).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRedFF));
				
				TextView remark2 = (TextView)findCachedView(R.id.remark);
				Intrinsics.checkNotNullExpressionValue(remark2, "remark");
				// The remark text becomes null when mission is null.
				remark2.setText(mission != null ? mission.getRemark() : null);
				
				// Opens CreateGarneRoActivity in MISSION mode, passing this mission under the
				// same "INTENT_OBJECT" key that onCreate reads.
				Button submitBtn1 = (Button)findCachedView(R.id.submitBtn);
				Intrinsics.checkNotNullExpressionValue(submitBtn1, "submitBtn");
				AppUtils.setOnThrottledClickListener(submitBtn1, new Function1<View, Unit>() {
					@Override
					public Unit invoke(View it)
					{
						
						Intrinsics.checkNotNullParameter(it, "it");

						// Reads the mission field when the button is clicked, not when the
						// listener was set.
						Intent intent = new Intent(requireContext(), CreateGarneRoActivity.class);
						intent.putExtra("INTENT_OBJECT", mission);
						intent.putExtra("INTENT_OPEN_TYPE", OpenType.MISSION);
						startActivity(intent);

						return Unit.INSTANCE;
					}
				});
			}
		}
		else
		{
			// Active hides the status and remark rows and the submit button, and shows the date
			// range.
			LinearLayout statusLayout = (LinearLayout)findCachedView(R.id.statusLayout);
			Intrinsics.checkNotNullExpressionValue(statusLayout, "statusLayout");
			statusLayout.setVisibility(View.GONE);
			LinearLayout remarkLayout = (LinearLayout)findCachedView(R.id.remarkLayout);
			Intrinsics.checkNotNullExpressionValue(remarkLayout, "remarkLayout");
			remarkLayout.setVisibility(View.GONE);
			LinearLayout dateLayout = (LinearLayout)findCachedView(R.id.dateLayout);
			Intrinsics.checkNotNullExpressionValue(dateLayout, "dateLayout");
			dateLayout.setVisibility(View.VISIBLE);
			Button submitBtn2 = (Button)findCachedView(R.id.submitBtn);
			Intrinsics.checkNotNullExpressionValue(submitBtn2, "submitBtn");
			submitBtn2.setVisibility(View.GONE);
			TextView startDate = (TextView)findCachedView(R.id.startDate);
			Intrinsics.checkNotNullExpressionValue(startDate, "startDate");
			// Both ends use the pattern "yyyy-MM-dd | HH:mm:ss". When mission is null, formatDate
			// receives null.
			startDate.setText(AppUtils.formatDate(mission != null ? mission.getStartDatetime() : null, "yyyy-MM-dd | HH:mm:ss"));
			TextView endDate = (TextView)findCachedView(R.id.endDate);
			Intrinsics.checkNotNullExpressionValue(endDate, "endDate");
			endDate.setText(AppUtils.formatDate(mission != null ? mission.getEndDatetime() : null, "yyyy-MM-dd | HH:mm:ss"));
		}
		
		// Replaces whatever the adapter already holds with the detail rows. A null detail
		// list adds nothing.
		if(mission != null)
		{
			List<GarneRoDetail> garneRoDetailList = mission.getGarneRoDetailList();
			if(garneRoDetailList != null)
			{
				((GarneRoDetailAdapter)adapter.getValue()).items.clear();
				((GarneRoDetailAdapter)adapter.getValue()).items.addAll(garneRoDetailList);
			}
		}

		// Sets a vertical, non-reversed list, with the layout manager in place before the adapter
		// is attached.
		RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.recyclerView);
		Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
		recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
		
		RecyclerView recyclerView2 = (RecyclerView)findCachedView(R.id.recyclerView);
		Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
		recyclerView2.setAdapter((GarneRoDetailAdapter)adapter.getValue());
	}
	
   /**
    * Returns the view with this id under the fragment's root and caches it. It returns null before
    * onCreateView has produced a root, or once getView() is null again. An id that is not found
    * stores null, so the next call searches again.
    */
   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // With no root, nothing is cached, so a later call after the view exists can still fill
         // the map.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Runs before onCreateView and onActivityCreated, so mission is already set when the header
      // is built.
      super.onCreate(savedInstanceState);
      Bundle b = this.getArguments();
      if(b != null)
      {
      	Serializable item = b.getSerializable("INTENT_OBJECT");
      	// A missing key or a value of another type yields null rather than a ClassCastException.
      	this.mission = (GarneRo) (item instanceof GarneRo ? item : null);
      }
   }

  @Override
   public void onDestroyView() {
      // Empties the map so that views from the destroyed hierarchy are not returned after a new
      // one is inflated.
      super.onDestroyView();
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

  @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_mission_detail, container, false);
       return view;
	}

	/**
	 * EventBus calls this for each posted EventMessage while the fragment is registered. The body
	 * only rejects a null event.
	 */
	@Subscribe
	public final void onEvent(EventMessage event) {
		Intrinsics.checkNotNullParameter(event, "event");
	}
}
