// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final String name;
    private final UUID uuid;
    private final Consumer<String> messages;
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(String name, UUID uuid, Consumer<String> messages) {
        this.name = name;
        this.uuid = uuid;
        this.messages = messages;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item == null ? new ItemStack(Material.AIR) : item;
    }

    @Override
    public void sendMessage(String message) {
        // Messages go to the consumer with the name in brackets in front, not to a game client as
        // in Bukkit.
        messages.accept("[" + name + "] " + message);
    }
}
