/*
 * Gives Gson the full generic map type for deserializing game controls.
 */
package com.dallevex.fig.gamingroom.impl.laboratory

import com.duowan.CloudGame.GameControl
import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * The anonymous-style subclass keeps type arguments that erasure would drop.
 */
class FigLaboratoryControlsTypeToken : TypeToken<HashMap<Int, GameControl>>()
