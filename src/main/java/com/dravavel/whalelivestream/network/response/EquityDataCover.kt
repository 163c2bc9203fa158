/*
 * Holds one equity subscription record as Gson maps it from JSON: personal and contact details,
 * identity numbers, uploaded file URLs, bank-in details, money amounts and status fields. Gson
 * fills each property by matching its JSON key to the field's SerializedName. Implementing
 * java.io.Serializable lets the whole record be written out with Java serialization.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class EquityDataCover (


    @field:SerializedName("address")
     var address: String?,

    @field:SerializedName("address2")
     var address2 : String?,

    @field:SerializedName("bankInInfo")
     var bankInInfo :String?,

    @field:SerializedName("bankInSlipFileUrl")
     var bankInSlipFileUrl :String?,

    @field:SerializedName("city")
     var city :String?,

    @field:SerializedName("country")
     var country :String?,

    @field:SerializedName("dob")
     var dob : Date?,

    @field:SerializedName("email")
     var email : String?,

    @field:SerializedName("equityShareBalance")
     var equityShareBalance : Double?,

    @field:SerializedName("ext")
     var ext : String?,

    @field:SerializedName("firstName")
     var firstName : String?,

    @field:SerializedName("incomeTaxNo")
     var incomeTaxNo : String?,

    @field:SerializedName("lastName")
     var lastName : String?,

    @field:SerializedName("maidenName")
     var maidenName : String?,

    @field:SerializedName("maritalStatus")
     var maritalStatus : String?,

    @field:SerializedName("middleName")
     var middleName : String?,

    @field:SerializedName("nricPassport")
     var nricPassport : String?,

    @field:SerializedName("passportFileUrl")
     var passportFileUrl : String?,

    @field:SerializedName("phoneNo")
     var phoneNo : String?,

    @field:SerializedName("postcode")
     var postcode : String?,

    @field:SerializedName("prefix")
     var prefix : String?,

    @field:SerializedName("processingFee")
     var processingFee : Double?,

    @field:SerializedName("processingFeeNote")
     var processingFeeNote : String?,

    @field:SerializedName("remark")
     var remark : String?,

    @field:SerializedName("state")
     var state : String?,

    @field:SerializedName("status")
     var status : String?,

    @field:SerializedName("subscriptionAmount")
     var subscriptionAmount : Double?,

    @field:SerializedName("subscriptionId")
     var subscriptionId : String?,

    @field:SerializedName("countryCodeKey")
    var countryCodeKey : String?,

    @field:SerializedName("maritalStatusKey")
    var maritalStatusKey : String?,

    @field:SerializedName("prefixKey")
    var prefixKey : String?,

    @field:SerializedName("statusDesc")
    var statusDesc : String?

) : Transporter() , Serializable
