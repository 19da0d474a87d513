/*
 * Sends plugin info messages to the shared "Minecraft" java.util.logging logger.
 */
package net.calviren.Punishment.util;

import java.util.logging.Logger;

import net.calviren.Punishment.Main;

public class PunLogger {
	private Logger log;
	
	public PunLogger(Main plugin) {
		// Logger.getLogger returns the same named logger to every caller that asks for
		// "Minecraft".
		this.log = Logger.getLogger("Minecraft");
	}
	
	private String getFormattedMessage(String message) {
		return message;
	}
	
	public void info(String message) {
		this.log.info(getFormattedMessage(message));
	}
}
