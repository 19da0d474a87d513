/*
 * Writes messages at INFO level to the shared "Minecraft" java.util.logging logger, passing the
 * text through unchanged.
 */
package net.calviren.Punishment;

import java.util.logging.Logger;

public class PunLogger {

	private Logger log;
	
	public PunLogger(Main plugin){
		// Logger.getLogger returns one shared instance per name, so every PunLogger writes to the
		// same logger.
		this.log = Logger.getLogger("Minecraft");
	}

	private String getFormattedMessage(String message) {
		return message;
	}
	
	public void info(String message){
		log.info(getFormattedMessage(message));
	}

	
}
