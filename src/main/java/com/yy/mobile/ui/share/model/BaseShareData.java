/*
 * Gson-mapped result data for a share card: score, nickname, rank, defeat rate, and a QR code
 * given either as a URL or as a drawable resource id.
 */
package com.yy.mobile.ui.share.model;

import com.google.gson.annotations.SerializedName;

public class BaseShareData {
    @SerializedName("score")
    public int score;
    @SerializedName("nick")
    public String nick;
    @SerializedName("coverUrl")
    public String coverUrl;
    @SerializedName("ranking")
    public int ranking;
    @SerializedName("defeatRate")
    public float defeatRate;
    /**
     * The JSON key casing differs from the field names; these annotations do the mapping.
     */
    @SerializedName("QRCodeResId")
    public int qrcoderesid;
    @SerializedName("QRCodeUrl")
    public String qrcodeurl;
}
