package net.nortano.hexxyskies;

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment;

import net.nortano.hexxyskies.casting.AmbitViaRemap;

public final class HexSkyCommon {
    public static final String MOD_ID = "hexsky";
    
    public static void init() {
        // Every casting environment created after init gets its own AmbitViaRemap extension, so
        // init must run before any casting.
        CastingEnvironment.addCreateEventListener((env) -> {
            env.addExtension(new AmbitViaRemap(env));
        });
        killMe();

    }
    
    public static void killMe() {
    }

}
