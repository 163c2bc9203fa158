/*
 * RecyclerView adapter for a fan-club sheet: an optional header row, a body of privilege or
 * intimacy-task rows, and a loading row at the end. getItemViewType picks a type code per
 * position, onCreateViewHolder inflates the layout for that code, and onBindViewHolder fills it
 * from the items, networkState and hasHeader inherited from LoadingAdapter. The hasMore flag
 * switches every non-header row between the privilege layout (type 0) and the intimacy layout
 * (type 2). The type codes here must stay in step with the literal 0, 2 and 3 cases in
 * onCreateViewHolder.
 */
package app.live.gift.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.live.ui.LoadingAdapter
import app.util.setOnThrottledClickListener
import app.image.ImageLoader
import app.gift.holder.ChatContainerHolder
import app.gift.holder.ReportContainerHolder
import app.gift.holder.TopFansClickAction
import app.gift.holder.TopFansContainerHolder
import app.ui.viewholder.ProgressViewHolder
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.FansPrivileges
import com.dravavel.whalelivestream.network.response.FansPrivilegesBO
import com.whalemediamy.whalelive.livestream.R
import kotlinx.android.synthetic.main.item_increase_intimacy_value_list.view.status
import kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view.avatar
import kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view.charismaLeaderBoardLayout
import kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view.header_title
import kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view.name
import kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view.topFans
import kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view.totalFans
import kotlinx.android.synthetic.main.item_legion_of_fan_privilege_list.view.itemDesc
import kotlinx.android.synthetic.main.item_legion_of_fan_privilege_list.view.itemIcon
import kotlinx.android.synthetic.main.item_legion_of_fan_privilege_list.view.itemLayout
import kotlinx.android.synthetic.main.item_legion_of_fan_privilege_list.view.itemTitle

/**
 * anchorId is only passed to the header's top-fans click action. hasMore is nullable, and only an
 * explicit false selects the privilege layout.
 */
class FansPrivilegeAdapter(var anchorId: String?, var hasMore: Boolean?):
    LoadingAdapter<FansPrivilegesBO>() {


    /**
     * Equal to the literal 2 case in onCreateViewHolder, which inflates the intimacy task row.
     */
    val intimacyType = 2
    /**
     * Equal to the literal 3 case in onCreateViewHolder, which inflates the header.
     */
    val headerType = 3



    /**
     * The order of the checks decides which type wins. With LOADING and 5 items, position 4
     * becomes the loading row even if hasMore is false. With a header, position 0 becomes 3. Every
     * other row becomes 0 when hasMore is false and 2 when it is true or null.
     */
    override fun getItemViewType(position: Int): Int {
        return when {

            networkState == NetworkState.LOADING && position == itemCount - 1 -> loadingViewCount
            hasHeader && position == 0 -> headerType
            hasMore == false -> 0
            else -> intimacyType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The type is worked out again from the position. The holder class checks inside each
        // branch skip binding when the holder does not match that type.
        when (getItemViewType(position)) {
            headerType -> {
                if (holder is TopFansContainerHolder) {

                    // The header row needs the item at position 0 to be the FansPrivileges
                    // subtype, which carries the profile name, fan total and avatar.
                    val data = (items[position]) as FansPrivileges
                    holder.containerView.name.text = data.profileName
                    holder.containerView.totalFans.text = holder.containerView.context.getString(com.whalemediamy.whalelive.R.string.total_fans_param,data.totalFans.toString())
                    // Hides the leaderboard block that is part of the shared header layout.
                    holder.containerView.charismaLeaderBoardLayout.visibility = View.GONE

                    holder.containerView.header_title.text = data.description

                    val imageLoader = ImageLoader(holder.containerView.context)
                    // A null profile URL is passed as an empty string, so only the placeholder
                    // shows.
                    imageLoader.options.fileUrl = data.profileUrl ?: ""
                    imageLoader.options.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user
                    imageLoader.options.view = holder.containerView.avatar
                    imageLoader.options.circle = true
                    imageLoader.options.requiresPipeline = true
                    imageLoader.load()

                    // Passes the holder and anchorId to the throttled click action, so fast
                    // repeated taps on top fans do not each fire.
                    holder.containerView.topFans.setOnThrottledClickListener   (TopFansClickAction(holder,anchorId))
                }

            }

            0 -> {
                if (holder is ReportContainerHolder) {
                    // Items may be null, so each field is read with a safe call and can set null
                    // text.
                    val data = items[position]

                    val imageLoader = ImageLoader(holder.containerView.context)
                    imageLoader.options.fileUrl = data?.icon
                    imageLoader.options.circle = true
                    imageLoader.options.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user
                    imageLoader.options.view = holder.containerView.itemIcon
                    imageLoader.load()

                    holder.containerView.itemTitle.text = data?.title
                    holder.containerView.itemDesc.text = data?.description

                    // Color.parseColor throws on a null or malformed string, and the catch
                    // swallows it. Because the three calls share one try block, a bad background
                    // value such as "#12345" also leaves the title and description colors at their
                    // layout defaults.
                    try {
                        holder.containerView.itemLayout.setBackgroundColor(
                            Color.parseColor(
                                data?.backgroundColor
                            )
                        )
                        holder.containerView.itemTitle.setTextColor(
                            Color.parseColor(
                                data?.titleColor
                            )
                        )
                        holder.containerView.itemDesc.setTextColor(
                            Color.parseColor(
                                data?.descriptionColor
                            )
                        )
                    } catch (e: Exception) {
                    }

                }
            }
            intimacyType -> {
                if (holder is ChatContainerHolder) {
                    val data = items[position]

                    val imageLoader = ImageLoader(holder.containerView.context)
                    imageLoader.options.fileUrl = data?.icon
                    imageLoader.options.circle = true
                    imageLoader.options.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user
                    imageLoader.options.view = holder.containerView.itemIcon
                    imageLoader.load()

                    holder.containerView.itemTitle.text = data?.title
                    holder.containerView.itemDesc.text = data?.description

                    try {

                        // A bad title color likewise skips the description color.
                        holder.containerView.itemTitle.setTextColor(
                            Color.parseColor(
                                data?.titleColor
                            )
                        )

                        holder.containerView.itemDesc.setTextColor(
                            Color.parseColor(
                                data?.descriptionColor
                            )
                        )
                    } catch (e: Exception) {
                    }
                    // Only an explicit false shows the incomplete badge. Both true and a null
                    // complete value fall through to the completed style.
                    if (data?.complete == false) {
                        holder.containerView.status.text =  holder.containerView.context.getString(com.whalemediamy.whalelive.R.string.incomplete)
                        holder.containerView.status.setTextColor(
                            ContextCompat.getColor(
                                holder.containerView.context,
                                com.whalemediamy.whalelive.R.color.colorTextPrimary
                            )
                        )
                        holder.containerView.status.background = holder.containerView.context.getDrawable(com.whalemediamy.whalelive.R.drawable.bg_green_radius_4)

                    } else {
                        holder.containerView.status.text = holder.containerView.context.getString(com.whalemediamy.whalelive.R.string.completed)
                        holder.containerView.status.background = ContextCompat.getDrawable(holder.containerView.context, com.whalemediamy.whalelive.R.drawable.bg_border_color_primary_radius_4)
                        holder.containerView.status.setTextColor(
                            ContextCompat.getColor(
                                holder.containerView.context,
                                com.whalemediamy.whalelive.R.color.colorPrimary
                            )
                        )
                    }

                }
            }
            // The loading row needs no data, so nothing is bound here.
            loadingViewCount -> {
                if (holder is ProgressViewHolder) {

                }
            }
        }
    }
    /**
     * Maps the view-type codes to layouts: 0 gives the privilege row, 2 the intimacy task row and
     * 3 the header.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val sheetView = LayoutInflater.from(parent.context).inflate(R.layout.item_legion_of_fan_privilege_list, parent, false)
                holder = ReportContainerHolder(sheetView)
            }
            2 -> {
                val attachView = LayoutInflater.from(parent.context).inflate(R.layout.item_increase_intimacy_value_list, parent, false)
                holder = ChatContainerHolder(attachView)
            }
            3 -> {
                val leaderBoardSheetView = LayoutInflater.from(parent.context).inflate(R.layout.item_legion_of_fan_bottom_dialog_header, parent, false)
                holder = TopFansContainerHolder(leaderBoardSheetView)
            }

            else -> {
                // Any type other than 0, 2 or 3 gets a ProgressViewHolder.
                holder = ProgressViewHolder.create(
                    parent
                )
            }

        }
        return holder
    }

}
