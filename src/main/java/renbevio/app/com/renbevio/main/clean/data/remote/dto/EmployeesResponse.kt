/*
 * Gson reads an employee record from capitalized JSON keys.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * extID is the only non-null property; id, name, email and org structure name may be null.
 */
data class EmployeesResponse (
    @SerializedName("Id")
    val id: String?,

    @SerializedName("ExtID")
    val extID: String,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("Email")
    val email: String?,

    @SerializedName("OrgStructName")
    val orgStructName: String?
)
