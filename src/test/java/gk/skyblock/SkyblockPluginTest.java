/*
 * Drives the plug-in through a server object that loads it from plugin.yml and runs text lines.
 * The lines join, give and hand set up players and inspect items, and a line starting with a
 * sender name runs a command as that sender. Each test starts from a fresh temporary folder, with
 * Admin holding a bare diamond sword and Steve joined. PClass.playerStats and Files are static and
 * outlive a test, while start re-joins both players under the same UUIDs. Results are checked by
 * comparing printed replies and the hand dump with exact strings.
 */
package gk.skyblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gk.skyblock.enchants.Enchanting;
import gk.skyblock.listeners.ReforgeUse;
import gk.skyblock.utils.StatsUtils;
import gk.skyblock.utils.enums.Rarity;
import gk.skyblock.utils.enums.SkyblockStats;
import gk.skyblock.utils.nbt.NBTItem;

import java.io.File;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class SkyblockPluginTest {

    /**
     * Admin joins with this UUID so tests can look up Admin's PClass by it; Steve, joining without
     * one, gets the server's name-based UUID.
     */
    private static final String ADMIN = "00000000-0000-4000-8000-000000000000";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(folder.getRoot());
        server.run("join Admin " + ADMIN);
        server.run("join Steve");
        server.run("give Admin DIAMOND_SWORD");
    }

    @Test
    public void joiningPlayerGetsStatsFromPlayerDataAndCooldownsFromConfig() throws Exception {
        UUID uuid = UUID.randomUUID();
        File data = new File(folder.getRoot(), "plugins/Skyblock/playerdata/" + uuid + ".yml");
        data.getParentFile().mkdirs();
        // No MAX_MANA or DEFENSE key is written, yet MAX_MANA is expected to equal MANA, and
        // DEFENSE to read 0.
        java.nio.file.Files.write(data.toPath(), "MANA: 150\nSTRENGTH: 30\n".getBytes());
        server.run("join Alex " + uuid);
        PClass pClass = PClass.playerStats.get(uuid);
        assertEquals(150, pClass.getStat(SkyblockStats.MAX_MANA), 0);
        assertEquals(150, pClass.getStat(SkyblockStats.MANA), 0);
        assertEquals(30, pClass.getStat(SkyblockStats.STRENGTH), 0);
        assertEquals(0, pClass.getStat(SkyblockStats.DEFENSE), 0);
        assertEquals(0, pClass.getBonusStat(SkyblockStats.STRENGTH), 0);
        // The value 20 has to come from abilities.instant_heal in the class-path config.yml, which
        // saveDefaultConfig copies into the empty data folder.
        assertEquals(Integer.valueOf(20), Files.abilityMap.get("instant_heal"));
        // The cooldown keys are expected to match the configured abilities exactly, with
        // instant_heal starting at 0.
        assertEquals(Files.abilityMap.keySet(), pClass.cooldowns.keySet());
        assertEquals(Integer.valueOf(0), pClass.getCooldown("instant_heal"));
    }

    @Test
    public void repeatedHitsOnOneEntityCountUpAndANewEntityResets() {
        PClass pClass = PClass.playerStats.get(UUID.fromString(ADMIN));
        UUID zombie = UUID.randomUUID();
        // Two hits on the same UUID are expected to count 2, and a different UUID restarts the
        // count at 1.
        pClass.setLastAttackedEntity(zombie);
        pClass.setLastAttackedEntity(zombie);
        assertEquals(2, pClass.getStrikesOnLastAttackedEntity());
        pClass.setLastAttackedEntity(UUID.randomUUID());
        assertEquals(1, pClass.getStrikesOnLastAttackedEntity());
    }

    @Test
    public void addenchAddsEnchantsAndAHigherLevelReplacesTheOld() throws Exception {
        // Level 6 after level 5 is expected to replace the Sharpness entry in place, and the typed
        // names to come out capitalised, with ultimatewise becoming UltimateWise.
        server.run("Admin addench sharpness 5");
        server.run("Admin addench sharpness 6");
        server.run("Admin addench ultimatewise 3");
        assertTrue(server.run("hand Admin").endsWith(" tags={Enchants=Sharpness VI,UltimateWise III}"));
    }

    @Test
    public void addenchKeepsTheVanillaEnchantsOfABook() throws Exception {
        // give builds an enchanted book with DAMAGE_ALL 5 stored in its meta. The expected tag
        // holds it as "DAMAGE_ALL V" ahead of the new FirstStrike entry.
        server.run("give Admin ENCHANTED_BOOK DAMAGE_ALL:5");
        server.run("Admin addench firststrike 4");
        assertTrue(server.run("hand Admin").contains(" tags={Enchants=DAMAGE_ALL V,FirstStrike IV} "));
    }

    @Test
    public void adminChecksListEnchantsTagsAndBonusStats() throws Exception {
        server.run("give Admin IRON_SWORD big=10.05 small=5");
        server.run("Admin addench sharpness 5");
        server.run("Admin addench firststrike 4");
        server.run("Admin addench ultimatewise 2");
        assertEquals("[Admin] [Sharpness V, FirstStrike IV, UltimateWise II]", server.run("Admin addench check"));
        assertEquals("[Admin] [UltimateWise II, FirstStrike IV, Sharpness V]", server.run("Admin addench check order"));
        // Each line is expected as key, string value, number value, boolean value. With the
        // server's tag reading, a number tag gives an empty string, a string tag gives 0, and
        // every tag gives false.
        assertEquals("[Admin] big, , 10.05, false\n[Admin] small, , 5, false\n"
                + "[Admin] Enchants, Sharpness V,FirstStrike IV,UltimateWise II, 0, false", server.run("Admin addench checkkeys"));
        // The bonus is set directly on Admin's PClass rather than through a command, so
        // checkbonusstats has exactly one entry to print.
        PClass.playerStats.get(UUID.fromString(ADMIN)).setBonusStat(SkyblockStats.STRENGTH, 25);
        assertEquals("[Admin] Strength, 25.0", server.run("Admin addench checkbonusstats"));
        assertEquals("[Steve] §cUsage: /addench <enchant> <level>", server.run("Steve addench check"));
    }

    @Test
    public void levelsAreRomanNumerals() {
        assertEquals("XLIX", Enchanting.translateEnchLevel(49));
    }

    @Test
    public void addenchWrongInputGetsAMessageAndLeavesTheItem() throws Exception {
        assertEquals("[Admin] §cThe level must be a whole number.", server.run("Admin addench sharpness x"));
        assertEquals("[Admin] §cnosuch is not a valid enchant", server.run("Admin addench nosuch 5"));
        assertEquals("[Admin] §cUsage: /addench <enchant> <level>", server.run("Admin addench"));
        assertEquals("[console] §cOnly a player can use this command.", server.run("console addench sharpness 5"));
        // After every refused line, the sword must still be bare, with no name, lore or tags.
        assertEquals("[Admin holds] DIAMOND_SWORD name=null lore=null tags={}", server.run("hand Admin"));
    }

    @Test
    public void addferocityAddsFerocityAndRewritesNameAndLore() throws Exception {
        server.run("give Steve IRON_SWORD rarity=epic baseStrength=20");
        assertEquals("[Steve] §aAdded 7 ferocity to the held item.", server.run("Steve addferocity 7"));
        // A negative amount subtracts: 7 and then -2 is expected to leave baseFerocity at 5.0.
        server.run("Steve addferocity -2");
        // Strength, which the command never touches, still gets a lore line, and the lines follow
        // SkyblockStats order rather than tag order. The unnamed sword takes the name Iron Sword
        // in EPIC's colour.
        assertEquals("[Steve holds] IRON_SWORD name=§5Iron Sword lore=[§7Strength: +20, §7Ferocity: +5, "
                + "§5§lEPIC] tags={rarity=epic, baseStrength=20.0, baseFerocity=5.0}", server.run("hand Steve"));
    }

    @Test
    public void addferocityWrongInputGetsAMessageAndLeavesTheItem() throws Exception {
        String usage = "[Admin] §cUsage: /addferocity <amount>, holding an item";
        assertEquals("[Admin] §cx is not a number!", server.run("Admin addferocity x"));
        assertEquals(usage, server.run("Admin addferocity"));
        assertEquals("[console] §cOnly a player can use this command.", server.run("console addferocity 3"));
        // Admin's sword has no rarity tag, so even a valid amount is refused.
        assertEquals("[Admin] §cPlease assign a rarity before adding stats", server.run("Admin addferocity 3"));
        assertEquals("[Admin holds] DIAMOND_SWORD name=null lore=null tags={}", server.run("hand Admin"));
        // Holding air is expected to give the usage line, not the rarity message.
        server.run("give Admin AIR");
        assertEquals(usage, server.run("Admin addferocity 3"));
    }

    @Test
    public void loreShowsEachStatTheItemHasAndANamedItemKeepsItsName() {
        NBTItem nbtItem = new NBTItem(new ItemStack(Material.DIAMOND_SWORD));
        // Only baseCritChance is set, so getAttributes yields one stat, and the lore is one stat
        // line plus RARE.
        nbtItem.setDouble("baseCritChance", 2.5);
        ItemStack is = nbtItem.getItem();
        is = ReforgeUse.changeReforgeLore(is, is.getItemMeta(), Rarity.RARE, "Sharp", "§fBlade", null,
                StatsUtils.getAttributes(is), false, null, "", Integer.MIN_VALUE);
        // §9 is RARE's blue; the given name loses its §f, and Sharp is put in front.
        assertEquals("§9Sharp Blade", is.getItemMeta().getDisplayName());
        assertEquals("[§7Crit Chance: +2.5, §9§lRARE]", String.valueOf(is.getItemMeta().getLore()));
    }
}
