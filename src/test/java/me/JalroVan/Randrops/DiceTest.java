/*
 * Checks that a six-sided Dice reports it has not been rolled until roll() is called, then shows a
 * face from 1 to 6 in its text.
 */
package me.JalroVan.Randrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiceTest {
	@Test
	public void rollShowsANumberFromOneToSides(){
		Dice d = new Dice(6);
		assertEquals("Dice not yet rolled!", d.toWords());
		d.roll();
		assertTrue(d.getUpNum() >= 1 && d.getUpNum() <= 6);
		assertEquals("The current number: " + d.getUpNum(), d.toWords());
	}
}
