// Stand-in for the Bukkit API's chat colours: turns a chosen character before a colour code into the section sign.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor
{
	public static String translateAlternateColorCodes(final char altColorChar, final String textToTranslate)
	{
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9A-FK-ORa-fk-or])", "\u00A7$1");
	}
}
