// Stand-in for Fabric API's PacketSender, not its code.
package net.fabricmc.fabric.api.networking.v1;

/**
 * Empty here; Fabric API's PacketSender has methods to send packets.
 */
public interface PacketSender {
}
