package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

// 支付参数封装类
data class PaymentOptionCover(
    @SerializedName("payOptions")
    var payOptions: ArrayList<PayOption>?
) : Transporter(), Serializable
