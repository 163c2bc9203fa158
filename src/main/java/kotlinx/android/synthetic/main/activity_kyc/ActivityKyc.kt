/*
 * Typed Activity getters for the KYC form, mostly pairs of a Layout container and its field. Every
 * read repeats the lookup, and !! throws NullPointerException for an id that isn't in the content.
 */
package kotlinx.android.synthetic.main.activity_kyc

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.whalemediamy.whalelive.R

// Views of layout activity_kyc, looked up in the activity's content.
val Activity.statusLayout: View get() = findViewById<View>(R.id.statusLayout)!!
/**
 * This status has an Activity receiver; the View.status of the intimacy list package has another,
 * so the two don't collide.
 */
val Activity.status: TextView get() = findViewById<TextView>(R.id.status)!!
val Activity.remarkLayout: View get() = findViewById<View>(R.id.remarkLayout)!!
val Activity.remark: TextView get() = findViewById<TextView>(R.id.remark)!!
val Activity.nameTextLayout: View get() = findViewById<View>(R.id.nameTextLayout)!!
val Activity.nameText: TextView get() = findViewById<TextView>(R.id.nameText)!!
val Activity.nricTextLayout: View get() = findViewById<View>(R.id.nricTextLayout)!!
val Activity.nricText: TextView get() = findViewById<TextView>(R.id.nricText)!!
val Activity.nameLayout: View get() = findViewById<View>(R.id.nameLayout)!!
/**
 * name and icNum are EditText, so their input can be read and changed; nameText and nricText are
 * plain TextView.
 */
val Activity.name: EditText get() = findViewById<EditText>(R.id.name)!!
val Activity.nricLayout: View get() = findViewById<View>(R.id.nricLayout)!!
val Activity.icNum: EditText get() = findViewById<EditText>(R.id.icNum)!!
val Activity.kycDesc: TextView get() = findViewById<TextView>(R.id.kycDesc)!!
/**
 * residentDocument and nricImage are SimpleDraweeView, not ImageView, so images go through that
 * class's own setters.
 */
val Activity.residentDocument: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.residentDocument)!!
val Activity.residentDocumentRemark: View get() = findViewById<View>(R.id.residentDocumentRemark)!!
val Activity.nricImageLayout: View get() = findViewById<View>(R.id.nricImageLayout)!!
val Activity.nricImage: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.nricImage)!!
val Activity.nricImageRemark: View get() = findViewById<View>(R.id.nricImageRemark)!!
val Activity.submitBtn: View get() = findViewById<View>(R.id.submitBtn)!!
