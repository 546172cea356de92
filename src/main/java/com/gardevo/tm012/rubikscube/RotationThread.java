/*
 * Animates a quarter turn of one cube layer on its own thread and keeps the logical cube state in
 * step with it. run first applies the move to cube.state through runMove. It then makes 90 steps,
 * each nudging the angle of every sticker whose coordinate matches the chosen layer by one unit,
 * with a sleep between steps. After the loop all sticker angles are zeroed and cube.updateStickers
 * is called, so the drawn turn is only a passing offset and the lasting result comes from the
 * state change.
 */
package com.gardevo.tm012.rubikscube;

//It sets the angle variable of the cube faces enough times to rotate 90 degrees
public class RotationThread extends Thread
{
	private Cube cube;
	/**
	 * Selects the layer and direction, 0 to 17; each consecutive pair (0 and 1, 2 and 3, and so
	 * on) turns the same layer in opposite directions.
	 */
	private int moveType=0;

	/**
	 * Read once when the thread is built, so a speed change in Settings only affects later turns;
	 * it is the sleep in milliseconds per step, so with the default of 3 a turn lasts at least 90
	 * × 3 = 270 ms.
	 */
	private int frameDelay = Settings.getRotateSpeed();//Delay between frames
	
	RotationThread(int moveType,Cube cube)
	{
		this.moveType = moveType;
		this.cube = cube;
	}

	@Override
	public void run()
	{	if(Settings.isSoundEnabled())
			SoundManager.playSound(1, 0);
		// Cases 0 to 5 cover y layers 1, 0, -1, cases 6 to 11 cover x layers -1, 0, 1, and cases
		// 12 to 17 cover z layers 1, 0, -1. A value outside 0 to 17 matches no case, so no move is
		// applied and only the reset and updateStickers below run.
		switch(moveType)
		{	
			case 0:	
				// The state is changed before the animation starts, so the logical cube already
				// holds the finished turn while the stickers are still moving.
				cube.state.runMove("u", 1);
				// One angle unit per step for 90 steps gives the full quarter turn; only stickers
				// exactly on the layer (y == 1 here) move.
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].y==1)
							cube.stickers[j].angleY--;
					}
					// If the sleep is interrupted, the exception is printed and swallowed, so the
					// loop carries on and still completes all 90 steps.
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 1:
				cube.state.runMove("u", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].y==1)
							cube.stickers[j].angleY++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 2:
				cube.state.runMove("mu", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].y==0)
							cube.stickers[j].angleY--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 3:
				cube.state.runMove("mu", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].y==0)
							cube.stickers[j].angleY++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}	
				break;
			case 4:
				cube.state.runMove("d", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].y==-1)
							cube.stickers[j].angleY--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 5:
				cube.state.runMove("d", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].y==-1)
							cube.stickers[j].angleY++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 6:
				cube.state.runMove("l", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].x==-1)
							cube.stickers[j].angleX--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 7:
				cube.state.runMove("l", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].x==-1)
							cube.stickers[j].angleX++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 8:
				cube.state.runMove("mr", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].x==0)
							cube.stickers[j].angleX--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 9:
				cube.state.runMove("mr", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].x==0)
							cube.stickers[j].angleX++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}	
				break;
			case 10:	
				cube.state.runMove("r", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].x==1)
							cube.stickers[j].angleX--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 11:	
				cube.state.runMove("r", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].x==1)
							cube.stickers[j].angleX++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 12:	
				cube.state.runMove("f", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].z==1)
							cube.stickers[j].angleZ++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 13:	
				cube.state.runMove("f", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].z==1)
							cube.stickers[j].angleZ--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 14:	
				cube.state.runMove("mf", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].z==0)
							cube.stickers[j].angleZ++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 15:	
				cube.state.runMove("mf", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].z==0)
							cube.stickers[j].angleZ--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;	
			case 16:	
				cube.state.runMove("b", 1);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].z==-1)
							cube.stickers[j].angleZ++;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			case 17:	
				cube.state.runMove("b", 3);
				for(int i=0; i<90; i++)
				{	for(int j=0; j<cube.stickers.length; j++)
					{	if(cube.stickers[j].z==-1)
							cube.stickers[j].angleZ--;
					}
					try{Thread.sleep(frameDelay);}catch(Exception e){e.printStackTrace();}
				}
				break;
			
		}
		// Angles are cleared for every sticker, not only the turned layer, so no sticker keeps the
		// 90-unit offset once the turn is over.
		for(int i=0; i<cube.stickers.length; i++)
		{	cube.stickers[i].angleX=0;
			cube.stickers[i].angleY=0;
			cube.stickers[i].angleZ=0;
		}
		// Called last, after cube.state has taken the move and all angles are back to zero; it
		// also runs when moveType matched no case.
		cube.updateStickers();
	}
	
}
