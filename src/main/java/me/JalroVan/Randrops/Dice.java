/*
 * Models a die with a fixed number of sides that keeps its last roll, where zero means it has not
 * been rolled yet.
 */
package me.JalroVan.Randrops;

public class Dice {
	private int sides;
	private int upNum;
	private boolean rolled;
	
	public Dice(int x){
		sides = x;
		upNum = 0;
		rolled = false;
	}
	
	public int getSides(){
		return sides;
	}
	
	public int getUpNum(){
		return upNum;
	}
	
	public boolean isRolled(){
		return rolled;
	}
	
	public void roll(){
		rolled = true;
		// Gives 1 to sides; with 6 sides, a random value of 0.99 gives 1+5.94, truncated to 6.
		upNum = (int)(1+Math.random()*sides);
	}
	
	public String toWords(){
		if(upNum == 0){
			return "Dice not yet rolled!";
		}else{
			return "The current number: "+upNum;
		}
	}
}
