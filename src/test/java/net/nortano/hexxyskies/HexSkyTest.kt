/*
 * Drives the mod through the stub game: each test casts actions by signature on a fresh level and
 * checks the stack, media, ships, forces or entity places, often mapping world places into the
 * newest ship's shipyard.
 */
package net.nortano.hexxyskies

import at.petrak.hexcasting.api.casting.eval.env.StaffCastEnv
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.mishaps.*
import at.petrak.hexcasting.common.lib.hex.HexActions
import net.minecraft.*
import net.nortano.hexxyskies.casting.iotas.ShipIota
import net.nortano.hexxyskies.util.pseudomixin.PMMixinOpGetEntitiesBy
import org.alrolio.mod.common.*
import org.alrolio.mod.common.util.*
import org.alrolio.mod.common.world.entityClipIncludeShips
import org.joml.*
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*
import ram.talia.hexal.api.casting.eval.env.WispCastEnv

class HexSkyTest {
    /**
     * Runs before any instance exists, so actions and create listeners are registered before env
     * is built.
     */
    companion object { init { HexSkyCommon.init() } }

    val level = class_1937()
    val env = env(10_000_000)
    val ships = level.shipObjectWorld.loadedShips

    /**
     * Without triggerCreateEvent the listeners that HexSkyCommon.init added never run, as noInit
     * below shows.
     */
    fun env(media: Long, y: Int = 64) = StaffCastEnv(class_1297(level, v(0, y, 0)), level, media).also { it.triggerCreateEvent() }
    fun cast(env: StaffCastEnv, sig: String, vararg args: Iota) = mutableListOf(*args).also { HexActions.lookup(sig)!!.operate(env, it) }
    fun v(x: Number, y: Number, z: Number) = class_243(x.toDouble(), y.toDouble(), z.toDouble())
    fun vecs(vararg vs: class_243) = ListIota(vs.map { Vec3Iota(it) })
    fun assemble(x: Int) = cast(env, "qaqqqqqwdeddw", vecs(v(x, 64, 0))).single()
    fun yard(pos: class_243) = ships.last().worldToShip.transformPosition(pos.toJOML()).toMinecraft()

    @Test fun ambitSeesShipyardsByWorldPlace() {
        assemble(1)
        val near = yard(v(5, 64, 0))
        val noInit = StaffCastEnv(env.caster, level, 0)
        // (5,64,0) lies 5 from the caster and (50,64,0) lies 50, past 32; without the create event
        // the shipyard place is judged raw.
        assertEquals(listOf(true, false, false), listOf(env.isVecInAmbit(near), env.isVecInAmbit(yard(v(50, 64, 0))), noInit.isVecInAmbit(near)))
    }

    @Test fun assembleTakesVectorsInAmbitAndPays() {
        val out = cast(env, "qaqqqqqwdeddw", ListIota(vecs(v(1, 64, 0), v(2, 64, 0), v(90, 64, 0)).list + BooleanIota(true)))
        val ship = ships.single()
        assertEquals(ShipIota(ship.id, ship.slug), out.single())
        val mass = { ships.last().run { toWorldCoordinates(inertiaData.centerOfMassInShip.toMinecraft()) } }
        // Block centres (1.5, 64.5, 0.5) and (2.5, 64.5, 0.5) average to this, so the vector 90
        // out added no block.
        assertEquals(v(2, 64.5, 0.5), mass())
        assertEquals(10_000_000 - 2 * 3 * 100_000L, env.media)
        val poor = env(500_000)
        assertThrows<MishapNotEnoughMedia> { cast(poor, "qaqqqqqwdeddw", vecs(v(1, 64, 0), v(2, 64, 0))) }
        assertThrows<MishapInvalidIota> { cast(poor, "qaqqqqqwdeddw", vecs(v(90, 64, 0))) }
        // Neither failed cast took media or made a ship.
        assertEquals(listOf(500_000L, 1L), listOf(poor.media, ships.size.toLong()))
        // At y = 0 the point is in ambit; it floors to block (-1,-1,-1), centred on the point,
        // where truncation would centre on (0.5,0.5,0.5).
        cast(env(poor.media, 0), "qaqqqqqwdeddw", vecs(v(-0.5, -0.5, -0.5)))
        assertEquals(v(-0.5, -0.5, -0.5), mass())
    }

    @Test fun cloakFlipsAndWantsAShip() {
        val ship = assemble(1)
        val media = env.media
        // True then false: the flag starts off and each cast flips it.
        assertEquals(listOf(BooleanIota(true), BooleanIota(false)), List(2) { cast(env, "qqqqqedwdq", ship).single() })
        assertEquals(media - 60 * 10_000, env.media)
        assertThrows<MishapInvalidIota> { cast(env, "qqqqqedwdq", vecs()) }
    }

    @Test fun forcesReachPhysicsOnceThroughTheirOwnCall() {
        val iota = assemble(1)
        val ship = ships[0]
        // A quarter turn about Y: a rotation-dependent (1,0,0) becomes (0,0,-1) in world space,
        // and an invariant one stays (1,0,0).
        ship.shipToWorld = Matrix4d(ship.shipToWorld).rotateY(Math.PI / 2)
        val x = Vec3Iota(v(1, 0, 0))
        val zero = Vec3Iota(v(0, 0, 0))
        cast(env, "eeeeedwwqa", iota, x, zero)
        cast(env, "qqqqqawwed", iota, x, zero)
        // Failing casts queue nothing, or the sum below would differ.
        assertThrows<MishapBadLocation> { cast(env, "eeeeedwwqa", iota, x, x) }
        assertThrows<MishapNotEnoughArgs> { cast(env, "eeeeedwwqa", x, x) }
        val tick = { level.shipObjectWorld.tickPhysics()[ship]!!.force }
        // The two forces summed; the tolerance covers cos(π/2) not being exactly zero in doubles.
        assertTrue(tick().equals(Vector3d(1.0, 0.0, -1.0), 1e-9))
        // The first tick drained the queue.
        assertEquals(Vector3d(), tick())
    }

    @Test fun disembarkMovesOnlyAWispOnAShip() {
        assemble(1)
        val aboard = yard(v(1.5, 65, 0.5))
        val movers = listOf(aboard, v(3, 64, 0), aboard).map { class_1297(level, it) }
        // Only the wisp in the shipyard should move; all three run with zero media.
        listOf(WispCastEnv(movers[0], level, 0), WispCastEnv(movers[1], level, 0), StaffCastEnv(movers[2], level, 0)).forEach { cast(it, "wwaqqqqqeqdd") }
        assertEquals(listOf(v(1.5, 65, 0.5), v(3, 64, 0), aboard), movers.map { it.method_19538() })
    }

    @Test fun shipsCountByWorldPlaceForSortingAndRaycasts() {
        assemble(5)
        val aboard = class_1297(level, yard(v(5.5, 64.5, 0.5)))
        val off = class_1297(level, v(3, 64.5, 0.5))
        // aboard's world place is about 3.57 from (9,64,0) and off's is 6.04, so aboard sorts
        // first.
        assertEquals(listOf(aboard, off), PMMixinOpGetEntitiesBy.resort(listOf(off, aboard), level, v(9, 64, 0)))
        val ray = { level.entityClipIncludeShips(env.caster, v(0, 64.5, 0.5), v(16, 64.5, 0.5), { it != off }, 256.0)!! }
        // aboard's unit box spans world x 5 to 6, so the ray meets its near face.
        assertEquals(listOf(aboard, v(5, 64.5, 0.5)), ray().run { listOf(method_17782(), method_17784()) })
        // The expected entity is made first and joins the level before the ray; spanning x 1.5 to
        // 2.5 it is nearer, and it matches by identity.
        assertEquals(class_1297(level, v(2, 64.5, 0.5)), ray().method_17782())
    }
}
