/*
 * Wraps FigGamingRoomControlModule.mFigGamingRoomModule as a Kotlin mutable property reference:
 * get and set go straight to that shared field, and owner, name and signature describe it for
 * reflection.
 */
package com.dallevex.fig.gamingroom.impl

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MFigGamingRoomModuleReference(o: FigGamingRoomControlModule) :
    MutablePropertyReference0(
        o
    ) {
    override fun get(): Any? {
        return FigGamingRoomControlModule.mFigGamingRoomModule
    }

    override fun set(value: Any?) {
        // A non-null value of another type throws ClassCastException; null is stored as is.
        FigGamingRoomControlModule.mFigGamingRoomModule = value as FigGamingRoomModule?
    }

    override val owner: KDeclarationContainer
        get() = Reflection.getOrCreateKotlinClass(
            FigGamingRoomControlModule.javaClass
        )
    override val name: String
        get() = "mFigGamingRoomModule"
    override val signature: String
        get() = "getMFigGamingRoomModule\$cgroom_release()Lcom/dallevex/fig/gamingroom/impl/FigGamingRoomModule;"
}
