package app.leaderboard.contribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.live.ui.LoadingFragment
import app.ui.callback.AppUtils
import com.dravavel.whalelivestream.model.livestream.PkAudienceModel
import com.dravavel.whalelivestream.network.body.PKAudienceListBody
import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover
import com.dravavel.whalelivestream.network.response.PkAudience
import com.facebook.drawee.view.SimpleDraweeView
import com.whalemediamy.whalelive.R
import livestream.chatroom.LiveRoomViewModel

/**
 * Sheet with the audience that sent gifts to each side of a PK: the current channel on the left
 * and the opposite channel on the right, each ranked by points. It needs a PkAudienceModel as
 * "INTENT_OBJECT"; without one it shows an error and closes.
 */
class PkAudienceDialogFragment : LoadingFragment() {
    private val viewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(this).get(LiveRoomViewModel::class.java)
    }

    /**
     * Requests still running; the spinner shows until both sides have answered.
     */
    private var pendingRequests = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_pk_audience, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = arguments?.getSerializable("INTENT_OBJECT") as? PkAudienceModel
        if (model == null) {
            showStringRes(R.string.multi_usage_error)
            dismiss()
            return
        }
        loadAudience(view, view.findViewById(R.id.leftAudienceList), model.currentChannelId)
        loadAudience(view, view.findViewById(R.id.rightAudienceList), model.oppositeChannelId)
    }

    /**
     * A failed request leaves its side empty; the view model shows the error's text.
     */
    private fun loadAudience(root: View, list: RecyclerView, channelId: String?) {
        list.layoutManager = LinearLayoutManager(requireContext())
        pendingRequests++
        root.findViewById<View>(R.id.loading).visibility = View.VISIBLE
        viewModel.getPkAudienceList(PKAudienceListBody(channelId)).observe(viewLifecycleOwner, Observer<GetPKAudienceListCover?> { cover ->
            list.adapter = PkAudienceAdapter(cover?.pkAudienceList ?: ArrayList())
            pendingRequests--
            if (pendingRequests <= 0) {
                root.findViewById<View>(R.id.loading).visibility = View.GONE
            }
        })
    }

    /**
     * One row per audience member, in the order the server ranks them. The placeholder rows that
     * pad a short list to six show their "-" name and no avatar.
     */
    class PkAudienceAdapter(private val audience: List<PkAudience>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pk_audience, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int = audience.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = audience[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.rank).text = (position + 1).toString()
            view.findViewById<TextView>(R.id.name).text = item.profileName
            view.findViewById<TextView>(R.id.point).text = AppUtils.formatCompactNumber(item.point ?: 0.0)
            ImageLoader(view.context).apply {
                options.fileUrl = item.imageUrl
                options.circle = true
                options.placeholderResId = R.mipmap.placeholder_user
                options.view = view.findViewById<SimpleDraweeView>(R.id.avatar)
            }.load()
        }
    }
}
