/*
 * Builds a native ad request as JSON: generate collects five assets from initAssets, wraps them in
 * a Request and SubNative, serializes that with Gson and returns the text inside a Native.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import com.google.gson.Gson
import com.melrenia.rtb.entity.base.Native
import com.melrenia.rtb.entity.base._native.Assets
import com.melrenia.rtb.entity.base._native.Data
import com.melrenia.rtb.entity.base._native.Img
import com.melrenia.rtb.entity.base._native.Request
import com.melrenia.rtb.entity.base._native.SubNative
import com.melrenia.rtb.entity.base._native.Title

class NativeGenerate(val context: Context) {
    private var imgWidth=836
    private var imgHeight=627
    /**
     * Only the title asset is required; ids run from 1 to 5 in list order.
     */
    private fun initAssets(list:ArrayList<Assets>){
        var assets= Assets(1)
        assets.required=1
        assets.title= Title(140)
        list.add(assets)

        assets= Assets(2)
        assets.required=0
        assets.img= Img(50,50).also { it.type=1 }
        list.add(assets)

        assets= Assets(3)
        assets.required=0
        // Uses the current image fields, so setImgSize affects only later generate calls.
        assets.img= Img(imgWidth,imgHeight).also { it.type=3 }
        list.add(assets)


        assets= Assets(4)
        assets.required=0
        assets.data= Data(2).also { it.len=1000 }
        list.add(assets)


        assets= Assets(5)
        assets.required=0
        assets.data= Data(1).also { it.len=140 }
        list.add(assets)



    }
    fun generate(): Native {
        val list=ArrayList<Assets>()
        initAssets(list)
        val request=Request(3,1,list)
        val sn=SubNative(request)
        val gson= Gson()
        // Any serialization exception gives an empty string rather than propagating.
        val json=  try {
            gson.toJson(sn)

        } catch (e: Exception) {
            ""
        }
        return Native(json)
    }
    /**
     * Returns this so it can be chained before generate.
     */
    fun setImgSize(w:Int,h:Int):NativeGenerate{
        imgWidth=w
        imgHeight=h
       return this
    }
}
