/*
 * Lets the user pick a phone area code and returns it to the caller as an activity result.
 * onCreate sets the layout and wires the toolbar and list first. It then reads a bundled JSON
 * asset, flattens its groups into one list and gives that list to MobileAreaAdapter. A row tap
 * comes back through onAreaClick, which puts the code and name in the result intent and finishes.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.kiwi.loginui.impl.R
import com.google.gson.reflect.TypeToken
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.mtp.utils.json.JsonUtils
import com.draviria.krouter.annotation.RouterPath

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

@RouterPath(value = "login/area_pick")
class MobileAreaPickActivity : FigBaseActivity() {
    private fun initView() {
        findViewById<RecyclerView>(R.id.mRvAreaList).layoutManager = LinearLayoutManager(this)
        findViewById<ImageView>(R.id.actionbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.actionbar_title).text = resources.getText(R.string.login_pick_area)
    }

    private fun loadData():List<ViewObject> {
        val strJSON = loadJSONFromAsset()
        val emList = JsonUtils.parseJson(strJSON, object:TypeToken<ArrayList<CountryCodeGroup?>?>(){}.type) as List<CountryCodeGroup>
        val rsList = ArrayList<ViewObject>()
        // Each group becomes a header entry carrying its key, followed by one entry per country
        // with an empty key; the adapter tells the two apart by that key. A null key becomes an
        // empty string, and a null country a default CountryCode.
        for (item in emList) {
            val group = ArrayList<ViewObject>()
            val key = item.key ?:""
            group.add(ViewObject(key))
            val subGroup = item.data.map {
                ViewObject("", it?: CountryCode())
            }
            group.addAll(subGroup)
            rsList.addAll(group)
        }
        return rsList
    }

    private fun loadJSONFromAsset(): String {
        var json: String
        try {
            val inStream: InputStream = assets.open("ChineseCountryCode.json")
            // The buffer is sized from available() and filled by a single read, then decoded with
            // the platform default charset.
            val size: Int = inStream.available()
            val buffer = ByteArray(size)
            inStream.read(buffer)
            inStream.close()
            json = String(buffer, Charset.defaultCharset())
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return json
    }

    fun onAreaClick(code: String, name: String) {
        val intent = Intent()
        intent.putExtra("intent_key_area_code", code)
        intent.putExtra("intent_key_area_text", name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_mobile_area)
        initView()
        val dataList = loadData()
        val adapter = MobileAreaAdapter(dataList, this)
        val rvList = findViewById<RecyclerView>(R.id.mRvAreaList)
        rvList.adapter = adapter
    }
}
