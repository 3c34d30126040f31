/*
 * Adds a whole number to the ferocity stored on the held item's NBT, then rebuilds the item's lore
 * so the shown stats match. The item must already carry a rarity tag; without one the command
 * stops and the changed item is never put back in the hand.
 */
package gk.skyblock.commands;

import com.cryptomorin.xseries.XMaterial;

import gk.skyblock.Files;
import gk.skyblock.listeners.ReforgeUse;
import gk.skyblock.utils.StatsUtils;
import gk.skyblock.utils.enums.Rarity;
import gk.skyblock.utils.nbt.NBTItem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AddFerocityCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {

            Player p = (Player) sender;

            if(args.length == 1){

                ItemStack is = p.getItemInHand();

                int added;

                try{
                    // Any parse failure, such as "abc" or a value too large for an int, is
                    // reported and ends the command; a negative number lowers the stored ferocity.
                    added = Integer.parseInt(args[0]);
                }catch (Exception ex){
                    p.sendMessage(ChatColor.RED + args[0] + " is not a number!");
                    return true;
                }

                if(p.getItemInHand() == null || p.getItemInHand().getType() == XMaterial.AIR.parseMaterial()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("commands.ferocity.usage")));
                    return true;
                }

                NBTItem nbtItem = new NBTItem(is);

                // Adds to the current value: with baseFerocity at 10, the argument 5 stores 15.
                nbtItem.setDouble("baseFerocity", nbtItem.getDouble("baseFerocity") + added);

                is = nbtItem.getItem();

                Rarity r;
                try{
                    // The stored rarity is upper-cased to match a Rarity constant; a name with no
                    // match throws IllegalArgumentException, so the item in hand stays unchanged.
                    r = Rarity.valueOf(new NBTItem(is).getString("rarity").toUpperCase());
                }catch (IllegalArgumentException e){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlease assign a rarity before adding stats"));
                    return true;
                }

                is = ReforgeUse.changeReforgeLore(is, is.getItemMeta(), r, "", is.getItemMeta().getDisplayName(),
                        is.getItemMeta().getLore(), StatsUtils.getAttributes(is), false, null, "", Integer.MIN_VALUE);

                // The lore rebuild above reads attributes through StatsUtils.getAttributes from
                // the NBT-updated item, which is why the NBT write comes before it.
                p.setItemInHand(is);
                // The message shows the raw argument as typed, not the new total.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("commands.ferocity.ferocity").replace("[ferocity]", args[0])));
                return true;
            }else{
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("commands.ferocity.usage")));
                return true;
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("no_player")));
            return false;
        }
    }
}
