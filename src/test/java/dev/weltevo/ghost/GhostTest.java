/*
 * JUnit tests run on Example's shared server, two clients and two players. They cover
 * registration, effect sync from server to clients, sync on pairing, death drops, Ghost Totem
 * survival and the on-screen check. LEVEL, the clients and the players persist between tests, so
 * tests that count every entity on a level build a fresh one.
 */
package dev.weltevo.ghost;

import static dev.weltevo.ghost.example.Example.*;
import static dev.weltevo.ghost.load.ModRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.weltevo.ghost.networking.EffectPacket;
import dev.weltevo.ghost.utils.Utils;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class GhostTest {
    static final class_1293 TRANSPARENT = new class_1293(TRANSPARENCY_EFFECT, 600, 0);
    static final class_1293 GHOST = new class_1293(GHOST_STATE_EFFECT, 600, 0);

    @Test
    void agentStartsTheModAndItsClient() {
        assertEquals("ghost:transparency ghost:ghost_state ghost:ghost_totem ghost:ghost_essence ghost:effect", registered());
    }

    @Test
    void effectsAddedAndRemovedOnTheServerReachEveryClient() {
        class_1309 mob = spawn(new class_1309(null, LEVEL));
        mob.method_6092(TRANSPARENT);
        assertEquals("T- T- T-", flags(mob));
        mob.method_6092(GHOST);
        assertEquals("TG TG TG", flags(mob));
        mob.method_6016(TRANSPARENCY_EFFECT);
        assertEquals("-G -G -G", flags(mob));
        mob.method_6092(TRANSPARENT);
        // Clears every effect on the server copy; the flags show that the removals reached both
        // clients.
        mob.method_6012();
        assertEquals("-- -- --", flags(mob));
        ((class_1309) CLIENTS[0].field_1687.method_8469(mob.method_5628())).method_6092(TRANSPARENT);
        assertEquals("-- T- --", flags(mob));
    }

    @Test
    void pairingSendsEffectsToThatPlayerOnlyAndClientsIgnoreTheRest() {
        class_1542 item = new class_1542(LEVEL, class_1799.field_8037);
        // An item entity is not a living entity, so handling an effect packet aimed at it must not
        // throw.
        assertDoesNotThrow(() -> Utils.handleEffectPacket(new EffectPacket(item, TRANSPARENCY_EFFECT, true), item));
        class_1309 mob = new class_1309(null, LEVEL);
        mob.method_6092(TRANSPARENT);
        mob.method_6092(GHOST);
        spawn(mob);
        // The effects were added before spawn copied the mob, so only the server has them.
        assertEquals("TG -- --", flags(mob));
        // Pairing with PLAYERS[1] replaces client 1's copy with a fresh one, and the effects
        // arrive with it, while client 0 is untouched.
        new class_3231(mob).method_18760(PLAYERS[1]);
        assertEquals("TG -- TG", flags(mob));
    }

    /**
     * Deals 100 damage, requires death and returns every entity on the mob's level, so drops are
     * read from there.
     */
    static Collection<class_1297> kill(class_1309 mob, class_1282 source) {
        mob.method_5643(source, 100);
        assertTrue(mob.dead);
        return mob.method_37908().entities.values();
    }

    @Test
    void transparentMobsDropGhostEssenceAndEvokersGhostTotems() {
        class_1937 level = new class_1937(SERVER, false);
        // Without Transparency a mob drops nothing, even with looting 7.
        assertTrue(kill(new class_1309(null, level), new class_1282(7)).isEmpty());
        class_1309 mob = new class_1309(null, level);
        mob.method_6092(TRANSPARENT);
        class_1542 essence = (class_1542) kill(mob, new class_1282(7)).iterator().next();
        assertEquals(GHOST_ESSENCE, essence.method_6983().method_7909());
        assertEquals(10, essence.pickupDelay);
        // The evoker gets its own level, so its drops are not mixed with the essence above.
        class_1564 evoker = new class_1564(null, new class_1937(SERVER, false));
        evoker.method_6092(TRANSPARENT);
        Set<class_1792> drops = new HashSet<>();
        kill(evoker, new class_1282(18)).forEach(drop -> drops.add(((class_1542) drop).method_6983().method_7909()));
        assertEquals(Set.of(GHOST_ESSENCE, GHOST_TOTEM), drops);
    }

    static void survives(class_1309 holder, class_1268 hand) {
        holder.method_6092(TRANSPARENT);
        holder.method_6122(hand, new class_1799(GHOST_TOTEM, 2));
        holder.method_5643(new class_1282(0), 100);
        assertFalse(holder.dead);
        assertEquals(1, holder.method_6032());
        assertEquals(1, holder.method_5998(hand).method_7947());
        assertEquals("-G -G -G", flags(holder));
        assertEquals(6, holder.method_6026().size());
        assertEquals(-1, holder.method_6112(GHOST_STATE_EFFECT).method_5584());
        // Takes the event off the list, so the next call again finds its own event at index 0.
        assertEquals((byte) 35, LEVEL.entityEvents.remove(0));
        // The second totem is still held, yet a source tagged field_42242 kills.
        kill(holder, new class_1282(0, class_8103.field_42242));
    }

    @Test
    void ghostTotemInEitherHandSavesFromAllButWhatBypassesInvulnerability() {
        survives(spawn(new class_1309(null, LEVEL)), class_1268.field_5808);
        survives(PLAYERS[1], class_1268.field_5810);
        assertEquals(1, PLAYERS[1].stats.get(class_3468.field_15372.method_14956(GHOST_TOTEM)));
        assertTrue(PLAYERS[1].triggers.get(class_174.field_1204).method_31574(GHOST_TOTEM));
    }

    static boolean onScreen(class_1309 mob, float x, float y) {
        class_4587 pose = new class_4587();
        pose.method_23760().method_23761().translation(x, y, -5);
        return Utils.calculateGhostEffect(pose, mob);
    }

    @Test
    void onScreenOnlyInsideTheBorder() {
        class_1309 mob = new class_1309(null, LEVEL);
        mob.position = new class_243(0, 0, -5);
        assertTrue(onScreen(mob, 0, 0));
        // Offsets of 4.5 sideways or 4 up, at depth 5, count as off screen.
        assertFalse(onScreen(mob, -4.5F, 0));
        assertFalse(onScreen(mob, 4.5F, 0));
        assertFalse(onScreen(mob, 0, 4));
        // A mob at the camera's own position is not shown.
        mob.position = CLIENTS[0].field_1773.method_19418().method_19326();
        assertFalse(onScreen(mob, 0, 0));
    }
}
