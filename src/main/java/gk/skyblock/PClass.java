/*
 * Holds one player's live Skyblock state: base stats loaded from PlayerData when the object is
 * built, a separate bonus-stat map, ability cooldowns, named inventories and combat tracking for
 * the last entity hit. The static playerStats map lets other classes reach a player's instance by
 * UUID; the debug commands in AddEnchant read bonus stats through it. The constructor must create
 * the stat, inventory and cooldown maps before loadDefaultStats and loadCooldowns run, because
 * both write into those maps. Most fields are public and read or changed directly by callers; the
 * private maps are handed out as live references by their getters.
 */
package gk.skyblock;

import gk.skyblock.utils.PlayerData;
import gk.skyblock.utils.SkyblockLocation;
import gk.skyblock.utils.enums.PlayerScoreboardState;
import gk.skyblock.utils.enums.SkyblockStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PClass {

    /**
     * Shared registry keyed by player UUID; a lookup with get returns null for a player with no
     * entry, so callers such as AddEnchant's checkbonusstats need the entry to exist first.
     */
    public static HashMap<UUID, PClass> playerStats = new HashMap<>();
    private final HashMap<SkyblockStats, Double> stats;
    /**
     * Kept apart from the base stats so bonuses can be set or read without overwriting the values
     * loaded from PlayerData.
     */
    private final HashMap<SkyblockStats, Double> bonusStats;
    public final ArrayList<String> bonusStatsMap = new ArrayList<>();
    private int damageReducPercent = 0;
    public ItemStack itemInHand;
    public boolean ferocityCooldown;
    public HashMap<String, Integer> cooldowns;
    public EnderDragon dragonBattle = null;
    public int damageDealt = 0;
    public ArrayList<String> activeArmorBuffs;
    public PlayerScoreboardState state;
    public Block brokenBlock; // the block this player last broke

    /**
     * Builds the maps first, then fills them: stats before loadDefaultStats and cooldowns before
     * loadCooldowns, since both loaders write through setStat and setCooldown.
     */
    public PClass (Player p){
        this.p = p;
        inventories = new HashMap<>();
        stats = new HashMap<>();
        bonusStats = new HashMap<>();
        loadDefaultStats();
        state = PlayerScoreboardState.DEFAULT;
        ferocityCooldown = false;
        // Snapshot of the held item when the object is built; it does not follow later changes
        // unless a caller reassigns it.
        itemInHand = p.getItemInHand();
        cooldowns = new HashMap<>();
        activeArmorBuffs = new ArrayList<>();
        loadCooldowns();
    }

    public boolean tradeAccepted = false;
    private final Player p;
    /**
     * Separate from the Bukkit player and stays null until setUUID is called.
     */
    private UUID playerUUID;
    public int lastPickedUpCoins = 0;
    public SkyblockLocation location = null;
    public ArrayList<SkyblockLocation> locations = new ArrayList<>();
    private final HashMap<String, Inventory> inventories;
    public Inventory lastInventory;
    private String lastSkill;
    private double gainedXP;
    private Block block;
    public HashMap<Player, HashMap<String, Boolean>> bonusActive = new HashMap<>();
    public ArrayList<Player> tradedPlayers;

    public String getLastSkill() {
        return lastSkill;
    }

    public double getGainedXP(){
        return gainedXP;
    }

    public Block getBlock() { return block; }

    public void setBlock(Block block) { this.block = block; }

    public void setLastSkill(String skill) {
        this.lastSkill = skill;
    }

    public void setGainedXP(double xp){
        gainedXP = xp;
    }

    private final HashMap<Player, Object> map = new HashMap<>();

    private UUID last_attacked_entity;
    private int strikes_on_last_attacked_entity;

    public int getStrikesOnLastAttackedEntity() {
        return strikes_on_last_attacked_entity;
    }

    public void setStrikesOnLastAttackedEntity(int strikes) {
        this.strikes_on_last_attacked_entity = strikes;
    }

    /**
     * Counts consecutive hits on one entity: hitting A gives 1, hitting A again gives 2, then
     * hitting B resets to 1. The argument must be non-null because equals is called on it.
     */
    public void setLastAttackedEntity(UUID entityuuid) {

        if (!entityuuid.equals(last_attacked_entity)) {
            last_attacked_entity = entityuuid;
            strikes_on_last_attacked_entity = 1;
            return;
        }
        strikes_on_last_attacked_entity++;
    }

    /**
     * Gives every ability key in Files.abilityMap a starting cooldown of 0, so getCooldown returns
     * 0 rather than null for those names.
     */
    private void loadCooldowns(){
        for (String ability : Files.abilityMap.keySet()) {
            setCooldown(ability, 0);
        }
    }

    public void setCooldown(String s, int i){
        cooldowns.put(s, i);
    }

    /**
     * Returns null for a name that was never set, so unboxing the result straight into an int
     * would throw.
     */
    public Integer getCooldown(String s){
        return cooldowns.get(s);
    }

    public UUID getLastAttackedEntity() {
        return last_attacked_entity;
    }

    public void setPlayer(Player p) {

    }

    public Player getBukkitPlayer(){
        return p;
    }

    public void setUUID(UUID uuid) {
        playerUUID = uuid;
    }

    public UUID getUUID(){
        return playerUUID;
    }

    /**
     * Copies each stat level from PlayerData into the base map. MAX_MANA is read from the MANA
     * level, and MANA is then set from MAX_MANA so the player starts with full mana; this order
     * matters because getStat fails on a key not yet stored.
     */
    private void loadDefaultStats(){
        setStat(SkyblockStats.HEALTH, PlayerData.getPlayerStatLvl(p, SkyblockStats.HEALTH));
        setStat(SkyblockStats.MAX_HEALTH, PlayerData.getPlayerStatLvl(p, SkyblockStats.MAX_HEALTH));
        setStat(SkyblockStats.DEFENSE, PlayerData.getPlayerStatLvl(p, SkyblockStats.DEFENSE));
        setStat(SkyblockStats.SPEED, PlayerData.getPlayerStatLvl(p, SkyblockStats.SPEED));
        setStat(SkyblockStats.STRENGTH, PlayerData.getPlayerStatLvl(p, SkyblockStats.STRENGTH));
        setStat(SkyblockStats.MAX_MANA, PlayerData.getPlayerStatLvl(p, SkyblockStats.MANA));
        setStat(SkyblockStats.MANA, getStat(SkyblockStats.MAX_MANA));
        setStat(SkyblockStats.CRIT_CHANCE, PlayerData.getPlayerStatLvl(p, SkyblockStats.CRIT_CHANCE));
        setStat(SkyblockStats.CRIT_DAMAGE, PlayerData.getPlayerStatLvl(p, SkyblockStats.CRIT_DAMAGE));
        setStat(SkyblockStats.ABILITY_DAMAGE, PlayerData.getPlayerStatLvl(p, SkyblockStats.ABILITY_DAMAGE));
        setStat(SkyblockStats.MAGIC_FIND, PlayerData.getPlayerStatLvl(p, SkyblockStats.MAGIC_FIND));
        setStat(SkyblockStats.SEA_CREATURE_CHANCE, PlayerData.getPlayerStatLvl(p, SkyblockStats.SEA_CREATURE_CHANCE));
        setStat(SkyblockStats.MINING_FORTUNE, PlayerData.getPlayerStatLvl(p, SkyblockStats.MINING_FORTUNE));
        setStat(SkyblockStats.PET_LUCK, PlayerData.getPlayerStatLvl(p, SkyblockStats.PET_LUCK));
        setStat(SkyblockStats.TRUE_DEFENSE, PlayerData.getPlayerStatLvl(p, SkyblockStats.TRUE_DEFENSE));
        setStat(SkyblockStats.FEROCITY, PlayerData.getPlayerStatLvl(p, SkyblockStats.FEROCITY));
        setStat(SkyblockStats.MINING_FORTUNE, PlayerData.getPlayerStatLvl(p, SkyblockStats.MINING_FORTUNE));
        setStat(SkyblockStats.FARMING_FORTUNE, PlayerData.getPlayerStatLvl(p, SkyblockStats.FARMING_FORTUNE));
        setStat(SkyblockStats.FORAGING_FORTUNE, PlayerData.getPlayerStatLvl(p, SkyblockStats.FORAGING_FORTUNE));
        setStat(SkyblockStats.DAMAGE, PlayerData.getPlayerStatLvl(p, SkyblockStats.DAMAGE));
        setStat(SkyblockStats.ATTACK_SPEED, PlayerData.getPlayerStatLvl(p, SkyblockStats.ATTACK_SPEED));
        setStat(SkyblockStats.MINING_SPEED, PlayerData.getPlayerStatLvl(p, SkyblockStats.MINING_SPEED));
    }

    /**
     * Replaces any inventory already stored under the same name.
     */
    public void setInventory(String s, Inventory i){
        inventories.remove(s);
        inventories.put(s, i);
    }

    public void setBonusStat(SkyblockStats s, double i) {
        bonusStats.put(s, i);
    }

    /**
     * Returns the live map, so changes made by callers change this player's bonus stats.
     */
    public HashMap<SkyblockStats, Double> getBonusStats(){
        return bonusStats;
    }

    /**
     * An unset bonus reads as 0.0, so callers can add it to a base stat without checking for it
     * first.
     */
    public double getBonusStat(SkyblockStats statName) {
        return bonusStats.getOrDefault(statName, 0.0);
    }

    public int getDamageReducPercent() {
        return damageReducPercent;
    }

    public void setDamageReducPercent(int damageReducPercent) {
        this.damageReducPercent = damageReducPercent;
    }

    public HashMap<String, Inventory> getInventories(){
        return inventories;
    }

    public Inventory getInventory(String inventoryName){
        return inventories.get(inventoryName);
    }

    public void setStat(SkyblockStats s, double i){
        stats.put(s, i);
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap<SkyblockStats, Double> getStats() {
        return stats;
    }

    /**
     * Only stats already stored with setStat can be read; an absent key unboxes null and throws
     * NullPointerException, unlike getBonusStat, which falls back to 0.
     */
    public double getStat(SkyblockStats statName){
        return stats.get(statName);
    }
}
