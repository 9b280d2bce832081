/*
 * Sets AdDownloader.ads at startup. If the stored black-list flag is set, it is cleared. Otherwise
 * it is parsed with Gson from the cached "ads_info" JSON, or from the bundled turbo_config raw
 * resource when nothing is cached.
 */
package com.zentetro.fast.proxy.app

import app.base.BaseApplication
import app.ad.AdDownloader
import com.zentetro.fast.proxy.R
import com.github.shadowsocks.turbo.db.Ads
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

fun adConfigLoadTask(){
    val sp = MMKV.defaultMMKV()
    // A null MMKV instance makes this comparison false, so the ads are not black-listed.
    val blackListed = sp?.decodeBool("ad_black_list") == true
    if (blackListed){
        AdDownloader.ads = null
    }else{
        val adJson = sp?.decodeString("ads_info")?:""
        if (adJson.isEmpty()){
            try {
                val content =
                    BaseApplication.getApp().resources.openRawResource(R.raw.turbo_config)
                        .bufferedReader().use { it.readText() }
                AdDownloader.ads = if (content.isEmpty()){
                    null
                }else{
                    Gson().fromJson(content, Ads::class.java)
                }
            }catch (e:Exception){
                AdDownloader.ads = null
            }
        }else{
            AdDownloader.ads = Gson().fromJson(adJson,Ads::class.java)
        }
    }
}
