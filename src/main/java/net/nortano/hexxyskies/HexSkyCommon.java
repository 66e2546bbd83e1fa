/*
 * Sets up the mod's casting features by attaching an AmbitViaRemap extension to each new casting
 * environment and registering five actions under the hexsky namespace.
 */
package net.nortano.hexxyskies;

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment;
import at.petrak.hexcasting.common.lib.hex.HexActions;

import net.nortano.hexxyskies.casting.AmbitViaRemap;
import net.nortano.hexxyskies.casting.patterns.*;

public final class HexSkyCommon {
    public static final String MOD_ID = "hexsky";
    
    public static void init() {
        // The listener runs once per created environment, so each gets its own AmbitViaRemap.
        CastingEnvironment.addCreateEventListener((env) -> {
            env.addExtension(new AmbitViaRemap(env));
        });
        HexActions.register(MOD_ID + ":assemble", "qaqqqqqwdeddw", OpAssemble.INSTANCE);
        HexActions.register(MOD_ID + ":cloak", "qqqqqedwdq", OpCloak.INSTANCE);
        HexActions.register(MOD_ID + ":disembark", "wwaqqqqqeqdd", OpDisembark.INSTANCE);
        // Both force actions share one class, and the boolean picks invariant (true) or variant
        // (false).
        HexActions.register(MOD_ID + ":invariant_force", "eeeeedwwqa", new OpApplyForceToPos(true));
        HexActions.register(MOD_ID + ":variant_force", "qqqqqawwed", new OpApplyForceToPos(false));
        killMe();

    }
    
    public static void killMe() {
    }

}
