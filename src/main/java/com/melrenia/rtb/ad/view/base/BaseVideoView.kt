/*
 * Hosts a VAST video player and a close view in a data-bound layout chosen by the subclass. The
 * constructors inflate that layout and need views with the ids close and vast_player, where the
 * second must be a VASTPlayer. initVastXml parses the XML and then, on the main dispatcher, does
 * one of two things. On success it stores the model and initialises the player; on failure it
 * hides the player and calls onCloseListener.
 */
package com.melrenia.rtb.ad.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melrenia.rtb.R
import com.melrenia.rtb.vast3.VASTModel
import com.melrenia.rtb.vast3.VASTParser
import com.melrenia.rtb.vast3.VASTPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseVideoView : FrameLayout {

    /**
     * Stays null until a parse succeeds, and is only set from the success callback.
     */
    internal var vastModel: VASTModel? = null
    /**
     * Invoked during base construction, so it cannot rely on subclass properties.
     */
    abstract fun getLayoutId(): Int
    var onCloseListener: (() -> Unit)? = null

    private val binding: ViewDataBinding
    fun getClose(): View {
        return close
    }

    private val close: View
    val vastPlayer: VASTPlayer

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        close = findViewById(R.id.close)!!
        // The view with this id must be a VASTPlayer, or the inferred cast fails at construction.
        vastPlayer = findViewById(R.id.vast_player)!!
        close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        close = findViewById(R.id.close)!!
        vastPlayer = findViewById(R.id.vast_player)!!
        close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Both outcomes are applied through Dispatchers.Main, so view changes run on the main thread
     * whichever thread the parser reports from. A parse failure closes the ad through the same
     * callback as the close button.
     */
    open fun initVastXml( vastXml: String ) {
        val vastParser = VASTParser()
        vastParser.parse(vastXml, object : VASTParser.VASTParserListener {
            override fun parseSuccess(vastModel: VASTModel) {
                CoroutineScope(Dispatchers.Main).launch {
                    this@BaseVideoView.vastModel = vastModel
                    vastPlayer.initByVast(vastModel)
                }
            }

            override fun parseFail(msg: String) {
                CoroutineScope(Dispatchers.Main).launch {
                    vastPlayer.visibility = View.GONE
                    onCloseListener?.invoke()
                }
            }
        })
    }

    fun setVideoLoop(loop: Boolean) {
        vastPlayer.setVideoLoop(loop)
    }

    fun showClose(show: Boolean) {
        close.visibility = if(show){
            View.VISIBLE
        }else{
            View.GONE
        }
    }
}
