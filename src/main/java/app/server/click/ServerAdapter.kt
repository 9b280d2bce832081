/*
 * Renders a flat list of Server items in a RecyclerView as three row kinds: ServerType headers, Co
 * rows and Ci rows. getItemViewType picks the kind from each item's runtime class, and
 * onCreateViewHolder maps that code to a holder. Callers fill the public servers list. Each holder
 * casts its item back to the concrete type and binds text, flag and selection icons. A Ci row
 * whose sh flag is false stays in the list but is collapsed to zero height. savedHeight gives the
 * row back its size when it is shown again.
 */
package app.server.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.ToolbarBinding
import com.zentetro.fast.proxy.R
import com.github.shadowsocks.turbo.db.Ci
import com.github.shadowsocks.turbo.db.Co
import com.github.shadowsocks.turbo.db.Server
import com.github.shadowsocks.turbo.db.ServerType

class ServerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls any notify method itself, so changes to this list appear only after
     * the caller notifies.
     */
    @JvmField
    val servers= ArrayList<Server>()

    @JvmField
    var selectedCo:Co?=null

    inner class  TypeHolder(private val binding: MessageBinding):
        BaseHolder(binding.rootLayout) {

        override fun bind(server:Server){
            // Only items of view type 21 reach this holder, so anything that is neither Co nor Ci
            // must be a ServerType, or this cast throws.
            var serverType= server as ServerType

            // Any type string other than "cws" is labelled as a free server.
            binding.messageText.text =if (serverType.type=="cws")"Coast server" else "Free server"
        }
    }

    /**
     * One value shared by every holder: the last nonzero height recorded when a row collapsed,
     * reused by whichever row expands next.
     */
    var savedHeight = 0

    inner class CoHolder(private val binding: ProfileBinding): BaseHolder(binding.rootLayout){

        override fun bind(server:Server) {
            var co = server as Co
            binding.badgeIcon.visibility =if(co.vip)View.VISIBLE else View.INVISIBLE
            binding.nameText.text=co.na
            // Country codes missing from countryFlags fall back to the icon_smart image.
            binding.avatarImage.setImageResource(countryFlags[co.co]?:R.mipmap.icon_smart)
            binding.closeIcon.setImageResource(if(co.sl)  R.mipmap.icon_arrow_down else R.mipmap.icon_arrow_right )
            // The listener is rebuilt on each bind so it refers to the item now shown, not one
            // from an earlier use of this recycled holder.
            itemView.setOnClickListener(ServerSelectListener(this@ServerAdapter,server))
        }
    }

    inner class CiHolder(private val binding: ToolbarBinding):BaseHolder(binding.rootLayout){


        override fun bind(server: Server){
            var city = server as Ci
            // Visibility is set again on every bind, because a recycled holder may still be
            // collapsed from a hidden Ci it showed before.
            if (city.sh){
                binding.rightIcon.visibility =if(city.vip) View.VISIBLE else View.INVISIBLE
                setItemVisible(true)
                binding.toolbarTitle.text=city.na
                binding.backIcon.setImageResource(countryFlags[city.co]?:R.mipmap.icon_smart)
                binding.leftIcon.setImageResource(if(city.sl)  R.mipmap.icon_select else R.mipmap.icon_unselect )
            }else{
                setItemVisible(false)
            }
            // The listener is attached even when the row is hidden.
            itemView.setOnClickListener(ServerClickListener(server))
        }
    }

    abstract inner class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(server: Server)

        /**
         * The height is saved only when it is nonzero, so a second collapse cannot overwrite it
         * with 0. Example: a row of height 120 saves 120 and returns to 120. A WRAP_CONTENT row
         * saves -2 and gets -2 back.
         */
        fun setItemVisible(visible: Boolean) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            if (visible) {
                itemView.visibility = View.VISIBLE
                if (savedHeight != 0) {
                    layoutParams.height = savedHeight
                }
            } else {
                itemView.visibility = View.GONE
                if (layoutParams.height != 0) {
                    savedHeight = layoutParams.height
                }
                layoutParams.height = 0
            }
        }
    }

    /**
     * Codes 1 and 11 come from getItemViewType. Every other code, including 21, inflates the
     * header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType==1){
            return CoHolder(ProfileBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_hoder_co,parent,false)))


        }
        if (viewType==11){
            return CiHolder(ToolbarBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_hoder_ci,parent,false)))
        }
        return  TypeHolder(MessageBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_hoder_type,parent,false)))
    }

    override fun getItemCount(): Int = servers.size

    /**
     * These codes must stay in step with the checks in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        var server= servers[position]
        if(server is Co){
            return 1
        }
        if (server is Ci){
            return 11
        }
        return  21
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseHolder).bind(servers[position])
    }

    companion object{
        /**
         * Keys are upper-case two-letter codes, so any other spelling misses and gets the fallback
         * icon. The map is filled once, in the init block below.
         */
        val countryFlags=HashMap<String,Int>()
        init {
            countryFlags["AU"]=R.mipmap.co_au
            countryFlags["BE"]=R.mipmap.co_be
            countryFlags["BR"]=R.mipmap.co_br
            countryFlags["CA"]=R.mipmap.co_ca
            countryFlags["FR"]=R.mipmap.co_fr
            countryFlags["DE"]=R.mipmap.co_de
            countryFlags["HK"]=R.mipmap.co_hk
            countryFlags["IE"]=R.mipmap.co_ie
            countryFlags["IL"]=R.mipmap.co_il
            countryFlags["IT"]=R.mipmap.co_it
            countryFlags["JP"]=R.mipmap.co_jp
            countryFlags["KR"]=R.mipmap.co_kr
            countryFlags["NL"]=R.mipmap.co_nl
            countryFlags["NZ"]=R.mipmap.co_nz
            countryFlags["NO"]=R.mipmap.co_no
            countryFlags["RU"]=R.mipmap.co_ru
            countryFlags["SG"]=R.mipmap.co_sg
            countryFlags["SE"]=R.mipmap.co_se
            countryFlags["CH"]=R.mipmap.co_ch
            countryFlags["TW"]=R.mipmap.co_tw
            countryFlags["TR"]=R.mipmap.co_tr
            countryFlags["US"]=R.mipmap.co_us
            countryFlags["GB"]=R.mipmap.co_gb
        }
    }



}
