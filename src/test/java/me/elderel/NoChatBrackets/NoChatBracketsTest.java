/*
 * Feeds scripted chat and command lines to the stub server's main and checks its captured output,
 * with and without the command permission.
 */
package me.elderel.NoChatBrackets;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.junit.Test;

public class NoChatBracketsTest{
	static String run(String input, String... args) throws Exception{
		// Deleting the config makes each run start from the bundled default, because
		// saveDefaultConfig copies it only when absent.
		new File("plugins/NoChatBrackets/config.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(args);
		// Drops colour codes and the plug-in prefix so the expected strings stay plain text.
		return out.toString("UTF-8").replaceAll("\u00a7.", "").replace("[NoChatBrackets] ", "");
	}
	@Test
	public void chatAndCommands() throws Exception{
		// The percent signs in the name, world and message must print literally, not act as format
		// specifiers.
		assertEquals("5%Steve: hi 100%\n/nochatbrackets reload\n/nochatbrackets set <format>\n/nochatbrackets set <format>\n"
				+ "You set the format to [%world%] %name%: %message% \nConfig reloaded.\n[50%world] 5%Steve: hey \n",
				run("hi 100%\n/ncb\n/nochatbrackets set\n/ncb set &a[%world%] %name%: %message%\n/ncb reload\nhey\n", "5%Steve", "50%world", "ncb.cmd"));
	}
	@Test
	public void withoutPermission() throws Exception{
		String out = run("/ncb\n/ncb set x\n/ncb reload\nhi\n", "Steve", "world");
		// Every refused command prints the same line, so once those lines are removed only the
		// chat line should remain.
		assertEquals("Steve: hi\n", out.replace("You do not have permission to do this!\n", ""));
	}
}
