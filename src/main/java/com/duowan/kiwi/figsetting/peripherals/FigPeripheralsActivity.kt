/*
 * Shows the input devices reported by the gaming room component, switching between a list of
 * device rows and an empty state with tutorial links. onCreate inflates the layout, and initView
 * wires the click handlers and caches the row container. onStart binds to the component's
 * input-device updates so each delivered list rebuilds the screen through initPeripheralsView, and
 * onStop unbinds. The tutorial links open a web page and report a click event carrying the user
 * id.
 */
package com.duowan.kiwi.figsetting.peripherals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.figsetting.R
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.gamingroom.api.FigInputDevice
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.home.report.eventWithProps
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRouter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figsetting/peripherals")
class FigPeripheralsActivity : FigGamingBaseActivity() {
    @JvmField
    var mPeripheralsLayout: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_peripherals_activity)
        setTranslucentStatus()
        // initView must run before onStart's binding fires, because initPeripheralsView
        // dereferences mPeripheralsLayout with !! and only initView assigns it.
        initView()
    }

    override fun onStart() {
        super.onStart()
        FigGamingRoomComponent.bindInputDevices(this, object : ViewBinder<FigPeripheralsActivity, List<FigInputDevice>>() {
            // The view argument is ignored and the screen is rebuilt from the list alone; a null
            // list takes the same empty-state branch as an empty one.
            override fun bindView(view: FigPeripheralsActivity?, t: List<FigInputDevice>?): Boolean {
                initPeripheralsView(t)
                return true
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the bind in onStart, so updates stop while the activity is stopped and each
        // new start registers again.
        FigGamingRoomComponent.unbindInputDevices(this)
    }

    private fun initPeripheralsView(deviceList: List<FigInputDevice>?) {
        if (!deviceList.isNullOrEmpty()) {
            findViewById<View>(R.id.fig_peripherals_instructions_1).visibility = View.VISIBLE
            findViewById<View>(R.id.fig_peripherals_empty).visibility = View.GONE
            findViewById<View>(R.id.fig_peripherals_instructions_2).visibility = View.GONE
            // Clearing first keeps repeated callbacks from stacking rows: two updates of three
            // devices show three rows, not six.
            mPeripheralsLayout!!.removeAllViews()
            mPeripheralsLayout!!.visibility = View.VISIBLE
            deviceList.forEach { addPeripheralsView(it) }
        } else {
            findViewById<View>(R.id.fig_peripherals_instructions_1).visibility = View.GONE
            findViewById<View>(R.id.fig_peripherals_empty).visibility = View.VISIBLE
            findViewById<View>(R.id.fig_peripherals_instructions_2).visibility = View.VISIBLE
            // The old rows are only hidden, not removed; they stay in the container until the next
            // non-empty update clears them.
            mPeripheralsLayout!!.visibility = View.GONE
        }
    }

    private fun addPeripheralsView(device: FigInputDevice) {
        // Inflated without a parent, so the row takes the layout params passed to addView below.
        val view = LayoutInflater.from(this).inflate(R.layout.fig_peripherals_item_view, null)
        // 1: gamepad, 2: keyboard, 3: mouse
        when (device.type) {
            1 -> {
                view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.fig_peripherals_gamepad_icon)
            }
            2 -> {
                view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.fig_peripherals_keyboard_icon)
            }
            3 -> {
                view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.fig_peripherals_mouse_icon)
            }
        }
        view.findViewById<TextView>(R.id.name).text = device.name
        // Each row spans the full width and has a fixed height read from the dp30 dimension
        // resource.
        mPeripheralsLayout!!.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp30)))
    }

    private fun initView() {
        findViewById<View>(R.id.fig_goto_feedback).setOnClickListener {
            // Opens the feedback page with qa_type set to 7, navigating from this activity.
            val builder = KRouter.build("figsetting/feedback")
            builder.putInt("qa_type", 7)
            builder.navigate(this)
        }
        findViewById<View>(R.id.fig_peripherals_instructions_1).setOnClickListener {
            instructions()
        }
        findViewById<View>(R.id.fig_peripherals_instructions_2).setOnClickListener {
            instructions()
        }
        findViewById<View>(R.id.fig_peripherals_back).setOnClickListener {
            finish()
        }
        mPeripheralsLayout = findViewById(R.id.peripherals)
    }

    private fun instructions() {
        // The tutorial URL is picked by the test-environment flag, and the page opens with its
        // share and refresh buttons hidden.
        val builder = KRouter.build(if (ArkValue.isTestEnv()) "http://test-m.example/linkTutorial.html?from=adr"
                else "https://m.example/linkTutorial.html?from=adr")
        builder.addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
        // Navigation uses the application context rather than this activity.
        builder.navigate(BaseApp.gContext)
        val map = hashMapOf<String, Any>()
        // The report carries only the current user id, under the key uid.
        MapEx.put(map, "uid", ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/blth-guide/ex-device", map)
    }

    private fun buy(url: String) {
        val builder = KRouter.build(url)
        builder.addExtras(HYWebRouterParamBuilder().showShareButton(false).showRefreshButton(false).build())
        builder.navigate(BaseApp.gContext)
        val map = hashMapOf<String, Any>()
        MapEx.put(map, "uid", ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/handle-buy/ex-device", map)
    }
}
