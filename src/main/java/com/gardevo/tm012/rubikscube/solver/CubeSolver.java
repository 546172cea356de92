/*
 * Moves a RubikCube toward a solved state in separate stages. Each stage reads the sticker arrays
 * of the faces and changes them only through applyMove, using a face code ("f", "l", "b", "r" or
 * "u") and a count of 1, 2 or 3. One stage places down-colored edges, one places down corners, one
 * pairs top-layer corners with middle edges and inserts them, and two make the up face's edges and
 * then its corners match the up center. No color is ever named: every test compares a sticker with
 * some face's center [1][1]. The cube argument is the only shared state; each stage loops until
 * its own sticker pattern holds, with no iteration cap, and none checks the pattern another stage
 * aims at.
 */
package com.gardevo.tm012.rubikscube.solver;

import com.gardevo.tm012.rubikscube.Face;
import com.gardevo.tm012.rubikscube.RubikCube;

/**
 * Holds no fields; every method is static and works only through the cube argument.
 */
public class CubeSolver {
	/**
	 * Runs until the bottom-corner and middle-row edge stickers listed in the loop test all equal
	 * their face centers; bottom edges are not part of that test. Each pass first scans the four
	 * top corner positions, applying a pairing and insertion move set wherever a case matches. If
	 * the goal still fails, it applies at most one move set from a second pass and returns to the
	 * loop test.
	 */
	public static void solveCube(RubikCube cube) {
		// Label targeted by continue solve in the second pass, which drops the rest of that pass
		// and re-evaluates the goal test at once.
		solve:
		while (cube.down.stickers[0][0] != cube.down.stickers[1][1] ||
				cube.front.stickers[2][0] != cube.front.stickers[1][1] ||
				cube.left.stickers[2][2] != cube.left.stickers[1][1] ||
				
				cube.down.stickers[0][2] != cube.down.stickers[1][1] ||
				cube.front.stickers[2][2] != cube.front.stickers[1][1] ||
				cube.right.stickers[2][0] != cube.right.stickers[1][1] ||
				
				cube.down.stickers[2][0] != cube.down.stickers[1][1] ||
				cube.right.stickers[2][0] != cube.right.stickers[1][1] ||
				cube.back.stickers[2][2] != cube.back.stickers[1][1] ||
				
				cube.down.stickers[2][2] != cube.down.stickers[1][1] ||
				cube.back.stickers[2][0] != cube.back.stickers[1][1] ||
				cube.right.stickers[2][2] != cube.right.stickers[1][1] ||
				
				cube.front.stickers[1][0] != cube.front.stickers[1][1] ||
				cube.front.stickers[1][2] != cube.front.stickers[1][1] ||
				
				cube.left.stickers[1][0] != cube.left.stickers[1][1] ||
				cube.left.stickers[1][2] != cube.left.stickers[1][1] ||
				
				cube.back.stickers[1][0] != cube.back.stickers[1][1] ||
				cube.back.stickers[1][2] != cube.back.stickers[1][1] ||
				
				cube.right.stickers[1][0] != cube.right.stickers[1][1] ||
				cube.right.stickers[1][2] != cube.right.stickers[1][1]) {
			
			// The four side faces and their move codes share indexes 0 to 3. Index arithmetic mod
			// 4 steps to the next ((i + 1) % 4), opposite ((i + 2) % 4) or previous ((i + 3) % 4)
			// face, so for front (0) the next code is "l" and the previous is "r".
			Face[] sideFaces = {cube.front, cube.left, cube.back, cube.right};
			// downCorners[i] is the down-face sticker tested together with sideFaces[i][2][0] and
			// sideFaces[(i + 1) % 4][2][2] as one bottom corner.
			int[][] downCorners = {{0, 0}, {2, 0}, {2, 2}, {0, 2}};
			// topCorners[i] is the up-face sticker tested together with sideFaces[i][0][0] and
			// sideFaces[(i + 1) % 4][0][2] as one top corner.
			int[][] topCorners = {{2, 0}, {0, 0}, {0, 2}, {2, 2}};
			// topEdges[i] is the up-face sticker tested together with sideFaces[i][0][1] as one
			// top edge.
			int[][] topEdges = {{2, 1}, {1, 0}, {0, 1}, {1, 2}};
			String[] sideFacesCodes = {"f", "l", "b", "r"};
			
			// Pairs top-layer corners with their edges and inserts them; the search restarts after every move
			// and ends once four positions in a row gave nothing to do.
			boolean moved = true;
			// Counts positions in a row that produced no move set; four empty positions end the
			// scan.
			int checked = 0;
			// Offset of the position being examined; it grows only while nothing is applied and
			// returns to 0 after any move set.
			int start = 0;
			
			while (checked < 4) {
				int pos = start % 4;
				int turns;
				
				// Every path through this block either applies a move set, leaving moved true, or
				// sets moved to false; break step skips the remaining cases once one has been
				// handled.
				step: {
					// First split: whether the corner at this position shows the down color on its
					// up sticker (the final else of this block) or not.
					if (cube.up.stickers[topCorners[pos][0]][topCorners[pos][1]] != cube.down.stickers[1][1]) {
						// pos equals start % 4, so this reads the top-right sticker of the face
						// after pos; when that sticker holds the down color, the matching else
						// below takes over.
						if (sideFaces[(start + 1) % 4].stickers[0][2] != cube.down.stickers[1][1]) {
							// Down color on the top-left sticker of face pos: turn "u" until the
							// face after base shows its own center on its top-right sticker, then
							// choose a move set by where the matching edge sits.
							if (sideFaces[pos].stickers[0][0] == cube.down.stickers[1][1]) {
								turns = 0;
								int base;
								int right;
								// No turn limit: the loop stops only when such a face is found.
								// base = start + turns advances one face per "u" turn; for
								// example, start 3 gives right 0 (front) before any turn and right
								// 1 (left) after one.
								while (true) {
									base = start + turns;
									right = (base + 1) % 4;
									if (sideFaces[right].stickers[0][2] == sideFaces[right].stickers[1][1]) {
										break;
									}
									cube.applyMove("u", 1);
									turns++;
								}
								
								// The edge above the right face carries that face's center on its
								// side sticker and cur's center on top; four moves finish this
								// case.
								if (sideFaces[right].stickers[1][1] == sideFaces[right].stickers[0][1] &&
										cube.up.stickers[topEdges[right][0]][topEdges[right][1]] == sideFaces[base % 4].stickers[1][1]) {
									String code = sideFacesCodes[right];
									cube.applyMove("u", 3);
									cube.applyMove(code, 3);
									cube.applyMove("u", 1);
									cube.applyMove(code, 1);
								} else {
									// Otherwise the edge is sought above the previous face, then
									// above the opposite face. Each test compares the edge's side
									// and up stickers with the centers of cur and right, in one of
									// two orientations.
									int cur = base % 4;
									int left = (base + 3) % 4;
									if (sideFaces[cur].stickers[1][1] == sideFaces[left].stickers[0][1] &&
											cube.up.stickers[topEdges[left][0]][topEdges[left][1]] == sideFaces[right].stickers[1][1]) {
										String pairCode = sideFacesCodes[cur];
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 1);
										cube.applyMove(pairCode, 3);
										moved = true;
									} else {
										int opposite = (base + 2) % 4;
										String pairCode;
										// Paths that leave this block through break insert, or by
										// reaching its end, share the five moves after it; the
										// other paths end with break step and skip them.
										insert: {
											// Entered unless the opposite edge shows cur's center
											// on its side and right's center on top; that case
											// falls to the three moves before the shared ending.
											if (sideFaces[cur].stickers[1][1] != sideFaces[opposite].stickers[0][1] ||
													cube.up.stickers[topEdges[opposite][0]][topEdges[opposite][1]] != sideFaces[right].stickers[1][1]) {
												String edgeCode;
												// Opposite edge in the reverse orientation: a
												// seven-move set on the right face, then the final
												// move shared by this chain.
												if (sideFaces[right].stickers[1][1] == sideFaces[opposite].stickers[0][1] &&
														cube.up.stickers[topEdges[opposite][0]][topEdges[opposite][1]] == sideFaces[cur].stickers[1][1]) {
													edgeCode = sideFacesCodes[right];
													cube.applyMove("u", 1);
													cube.applyMove(edgeCode, 3);
													cube.applyMove("u", 3);
													cube.applyMove(edgeCode, 1);
													cube.applyMove("u", 2);
													cube.applyMove(edgeCode, 3);
													cube.applyMove("u", 1);
												} else if (sideFaces[right].stickers[1][1] != sideFaces[left].stickers[0][1] ||
														sideFaces[cur].stickers[1][1] != cube.up.stickers[topEdges[left][0]][topEdges[left][1]]) {
													// Edge above the right face in the reverse
													// orientation: a twelve-move set on cur finishes on
													// its own.
													if (sideFaces[right].stickers[0][1] == sideFaces[cur].stickers[1][1] &&
															sideFaces[right].stickers[1][1] == cube.up.stickers[topEdges[right][0]][topEdges[right][1]]) {
														pairCode = sideFacesCodes[cur];
														cube.applyMove(pairCode, 1);
														cube.applyMove("u", 3);
														cube.applyMove(pairCode, 3);
														cube.applyMove("u", 1);
														cube.applyMove(pairCode, 1);
														cube.applyMove("u", 3);
														cube.applyMove(pairCode, 3);
														cube.applyMove("u", 1);
														cube.applyMove("u", 1);
														cube.applyMove(pairCode, 1);
														cube.applyMove("u", 3);
														cube.applyMove(pairCode, 3);
														moved = true;
														break step;
													}
													// Edge above cur with its side sticker matching
													// cur's center and right's center on top: three
													// moves, then break insert adds the shared ending.
													if (sideFaces[cur].stickers[0][1] == sideFaces[cur].stickers[1][1] &&
															sideFaces[right].stickers[1][1] == cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]]) {
														pairCode = sideFacesCodes[cur];
														cube.applyMove("u", 3);
														cube.applyMove(pairCode, 1);
														cube.applyMove("u", 3);
														break insert;
													}
													// None of the known edge placements matched, so this
													// position counts as empty.
													if (sideFaces[cur].stickers[0][1] != sideFaces[right].stickers[1][1] ||
															sideFaces[cur].stickers[1][1] != cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]]) {
														moved = false;
														break step;
													}
													// Remaining case, with the edge above cur in the
													// reverse orientation: six moves here, then the
													// shared final move on the right face.
													String faceCode = sideFacesCodes[cur];
													cube.applyMove(faceCode, 1);
													cube.applyMove("u", 3);
													cube.applyMove(faceCode, 3);
													cube.applyMove("u", 2);
													cube.applyMove(sideFacesCodes[right], 3);
													cube.applyMove("u", 3);
													edgeCode = sideFacesCodes[right];
												} else {
													// The previous face's edge shows right's center on
													// its side and cur's on top.
													edgeCode = sideFacesCodes[right];
													cube.applyMove("u", 1);
													cube.applyMove(edgeCode, 3);
													cube.applyMove("u", 2);
													cube.applyMove(edgeCode, 1);
													cube.applyMove("u", 2);
													cube.applyMove(edgeCode, 3);
													cube.applyMove("u", 1);
												}
												// Last move shared by the three edgeCode paths of
												// this chain.
												cube.applyMove(edgeCode, 1);
												moved = true;
												break step;
											}
											// Reached only when the opposite edge shows cur's
											// center on its side and right's center on top.
											pairCode = sideFacesCodes[cur];
											cube.applyMove("u", 3);
											cube.applyMove(pairCode, 1);
											cube.applyMove("u", 1);
										}
										// Shared ending for every path that leaves the insert
										// block normally.
										cube.applyMove(pairCode, 3);
										cube.applyMove("u", 1);
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 1);
										cube.applyMove(pairCode, 3);
										moved = true;
									}
								}
							} else {
								// None of the three tested stickers of this corner has the down
								// color, so the position is empty and no "u" turn was made.
								turns = 0;
								moved = false;
							}
						} else {
							// Down color on the top-right sticker of the next face: turn "u" until
							// some face's top-left sticker equals its own center, with the same
							// unbounded loop and base arithmetic as above.
							turns = 0;
							int base;
							int cur;
							while (true) {
								base = start + turns;
								cur = base % 4;
								if (sideFaces[cur].stickers[0][0] == sideFaces[cur].stickers[1][1]) {
									break;
								}
								cube.applyMove("u", 1);
								turns++;
							}
							
							String code;
							// Edge above cur matching cur's center on its side and right's center
							// on top: four moves on cur.
							if (sideFaces[cur].stickers[0][1] == sideFaces[cur].stickers[1][1] &&
									sideFaces[(base + 1) % 4].stickers[1][1] == cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]]) {
								code = sideFacesCodes[cur];
								cube.applyMove("u", 1);
								cube.applyMove(code, 1);
								cube.applyMove("u", 3);
								cube.applyMove(code, 3);
							} else {
								int opposite = (base + 2) % 4;
								int right = (base + 1) % 4;
								// The opposite edge in the orientation right-center side,
								// cur-center top takes the else at the bottom of this chain; every
								// other placement enters here.
								if (sideFaces[opposite].stickers[0][1] != sideFaces[right].stickers[1][1] ||
										sideFaces[cur].stickers[1][1] != cube.up.stickers[topEdges[opposite][0]][topEdges[opposite][1]]) {
									int left = (base + 3) % 4;
									// Entered unless the previous face's edge shows right's center
									// on its side and cur's on top; that case takes the nine-move
									// else below.
									if (sideFaces[left].stickers[0][1] != sideFaces[right].stickers[1][1] ||
											sideFaces[cur].stickers[1][1] != cube.up.stickers[topEdges[left][0]][topEdges[left][1]]) {
										// Previous face's edge with cur's center on its side and
										// right's on top: four moves on cur, then the shared
										// four-move ending.
										if (sideFaces[left].stickers[0][1] == sideFaces[cur].stickers[1][1] &&
												sideFaces[right].stickers[1][1] == cube.up.stickers[topEdges[left][0]][topEdges[left][1]]) {
											code = sideFacesCodes[cur];
											cube.applyMove("u", 3);
											cube.applyMove(code, 1);
											cube.applyMove("u", 1);
											cube.applyMove(code, 3);
										} else {
											// Entered unless the opposite edge shows cur's center
											// on its side and right's on top; that case takes the
											// four moves after this block, then the shared ending.
											if (sideFaces[cur].stickers[1][1] != sideFaces[opposite].stickers[0][1] ||
													sideFaces[right].stickers[1][1] != cube.up.stickers[topEdges[opposite][0]][topEdges[opposite][1]]) {
												// Three more edge placements follow, each with its
												// own complete move set and break step: above cur
												// reversed, above right matching, and above right
												// reversed.
												if (sideFaces[cur].stickers[0][1] == sideFaces[right].stickers[1][1] &&
														sideFaces[cur].stickers[1][1] == cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]]) {
													String pairCode = sideFacesCodes[cur];
													cube.applyMove("u", 3);
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 2);
													cube.applyMove(pairCode, 3);
													cube.applyMove("u", 1);
													String rightCode = sideFacesCodes[right];
													cube.applyMove(rightCode, 3);
													cube.applyMove("u", 3);
													cube.applyMove(rightCode, 1);
													break step;
												}
												if (sideFaces[right].stickers[0][1] == sideFaces[right].stickers[1][1] &&
														sideFaces[cur].stickers[1][1] == cube.up.stickers[topEdges[right][0]][topEdges[right][1]]) {
													String rightCode = sideFacesCodes[right];
													cube.applyMove("u", 1);
													cube.applyMove(rightCode, 3);
													cube.applyMove("u", 1);
													cube.applyMove(rightCode, 1);
													cube.applyMove("u", 3);
													cube.applyMove(rightCode, 3);
													cube.applyMove("u", 3);
													cube.applyMove(rightCode, 1);
													break step;
												}
												if (sideFaces[cur].stickers[1][1] == sideFaces[right].stickers[0][1] &&
														sideFaces[right].stickers[1][1] == cube.up.stickers[topEdges[right][0]][topEdges[right][1]]) {
													String pairCode = sideFacesCodes[cur];
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 1);
													cube.applyMove(pairCode, 3);
													cube.applyMove("u", 2);
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 3);
													cube.applyMove(pairCode, 3);
													cube.applyMove("u", 1);
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 3);
													cube.applyMove(pairCode, 3);
													break step;
												}
												// No edge placement matched, so the position counts
												// as empty.
												moved = false;
												break step;
											}
											code = sideFacesCodes[cur];
											cube.applyMove("u", 3);
											cube.applyMove(code, 1);
											cube.applyMove("u", 2);
											cube.applyMove(code, 3);
										}
										// Shared ending for the previous-face and opposite-face
										// cases above.
										cube.applyMove("u", 2);
										cube.applyMove(code, 1);
										cube.applyMove("u", 3);
										cube.applyMove(code, 3);
									} else {
										String pairCode = sideFacesCodes[cur];
										cube.applyMove("u", 3);
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 3);
										cube.applyMove(pairCode, 3);
										cube.applyMove("u", 1);
										String rightCode = sideFacesCodes[right];
										cube.applyMove(rightCode, 3);
										cube.applyMove("u", 3);
										cube.applyMove(rightCode, 1);
									}
								} else {
									// Opposite edge shows right's center on its side and cur's
									// center on top: three moves on the right face.
									code = sideFacesCodes[right];
									cube.applyMove(code, 3);
									cube.applyMove("u", 3);
									cube.applyMove(code, 1);
								}
							}
						}
					} else {
						// Down color facing up: turn "u" until cur's top-left sticker equals the
						// center of the next face. The loop has no turn limit.
						turns = 0;
						int base;
						int cur;
						int right;
						while (true) {
							base = start + turns;
							cur = base % 4;
							right = (base + 1) % 4;
							if (sideFaces[cur].stickers[0][0] == sideFaces[right].stickers[1][1]) {
								break;
							}
							cube.applyMove("u", 1);
							turns++;
						}
						int opposite = (base + 2) % 4;
						// Cases that finish leave with break pair and count as a move; only the
						// unmatched case sets moved to false and leaves through break step.
						pair: {
							String code;
							// Entered unless the opposite edge shows right's center on its side
							// and cur's on top; that case takes the else at the end, with one
							// eight-move set.
							if (sideFaces[right].stickers[1][1] != sideFaces[opposite].stickers[0][1] ||
									cube.up.stickers[topEdges[opposite][0]][topEdges[opposite][1]] != sideFaces[cur].stickers[1][1]) {
								int left = (base + 3) % 4;
								String pairCode;
								// Previous face's edge with cur's center on its side and right's
								// on top: three moves, then the shared five-move ending on cur.
								if (sideFaces[cur].stickers[1][1] == sideFaces[left].stickers[0][1] &&
										cube.up.stickers[topEdges[left][0]][topEdges[left][1]] == sideFaces[right].stickers[1][1]) {
									pairCode = sideFacesCodes[cur];
									cube.applyMove("u", 1);
									cube.applyMove(pairCode, 1);
									cube.applyMove("u", 2);
								} else {
									if (sideFaces[cur].stickers[1][1] != sideFaces[opposite].stickers[0][1] ||
											cube.up.stickers[topEdges[opposite][0]][topEdges[opposite][1]] != sideFaces[right].stickers[1][1]) {
										// Previous face's edge in the reverse orientation: four
										// moves on the right face, then the three-move right-face
										// ending.
										if (sideFaces[right].stickers[1][1] == sideFaces[left].stickers[0][1] &&
												cube.up.stickers[topEdges[left][0]][topEdges[left][1]] == sideFaces[cur].stickers[1][1]) {
											code = sideFacesCodes[right];
											cube.applyMove(code, 3);
											cube.applyMove("u", 1);
											cube.applyMove(code, 1);
											cube.applyMove("u", 2);
										} else {
											// Entered unless the right face's edge shows its own
											// center on the side and cur's center on top; that
											// case takes the right-face moves after this block.
											if (sideFaces[right].stickers[1][1] != sideFaces[right].stickers[0][1] ||
													cube.up.stickers[topEdges[right][0]][topEdges[right][1]] != sideFaces[cur].stickers[1][1]) {
												// Right face's edge with cur's center on its side
												// and right's on top: six moves on cur, then the
												// shared cur ending.
												if (sideFaces[cur].stickers[1][1] == sideFaces[right].stickers[0][1] &&
														cube.up.stickers[topEdges[right][0]][topEdges[right][1]] == sideFaces[right].stickers[1][1]) {
													pairCode = sideFacesCodes[cur];
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 1);
													cube.applyMove(pairCode, 3);
													cube.applyMove("u", 2);
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 1);
												} else {
													// Entered unless cur's edge shows cur's center on
													// its side and right's on top; that case takes the
													// two moves after this block before the cur ending.
													if (sideFaces[cur].stickers[1][1] != sideFaces[cur].stickers[0][1] ||
															cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]] != sideFaces[right].stickers[1][1]) {
														// Cur's edge in the reverse orientation: an
														// eleven-move set using both cur and right finishes
														// the pair.
														if (sideFaces[right].stickers[1][1] == sideFaces[cur].stickers[0][1] &&
																cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]] == sideFaces[cur].stickers[1][1]) {
															String faceCode = sideFacesCodes[cur];
															String rightCode = sideFacesCodes[right];
															cube.applyMove(faceCode, 1);
															cube.applyMove("u", 1);
															cube.applyMove(faceCode, 3);
															cube.applyMove("u", 1);
															cube.applyMove(faceCode, 1);
															cube.applyMove("u", 2);
															cube.applyMove(faceCode, 3);
															cube.applyMove("u", 1);
															cube.applyMove(rightCode, 3);
															cube.applyMove("u", 1);
															cube.applyMove(rightCode, 1);
															break pair;
														}
														// No placement matched, so this position counts as
														// empty.
														moved = false;
														break step;
													}
													pairCode = sideFacesCodes[cur];
													cube.applyMove(pairCode, 1);
													cube.applyMove("u", 2);
												}
												// Shared ending for the two cur paths inside this
												// chain.
												cube.applyMove(pairCode, 3);
												cube.applyMove("u", 3);
												cube.applyMove(pairCode, 1);
												cube.applyMove("u", 1);
												cube.applyMove(pairCode, 3);
												break pair;
											}
											code = sideFacesCodes[right];
											cube.applyMove(code, 3);
											cube.applyMove("u", 2);
											cube.applyMove(code, 1);
											cube.applyMove("u", 1);
										}
										// Shared ending for the two right-face paths.
										cube.applyMove(code, 3);
										cube.applyMove("u", 3);
										cube.applyMove(code, 1);
										break pair;
									}
									pairCode = sideFacesCodes[cur];
									cube.applyMove("u", 2);
									cube.applyMove(pairCode, 1);
									cube.applyMove("u", 1);
								}
								// Shared ending for the previous-face path and the opposite-face
								// path that both use cur.
								cube.applyMove(pairCode, 3);
								cube.applyMove("u", 1);
								cube.applyMove(pairCode, 1);
								cube.applyMove("u", 3);
								cube.applyMove(pairCode, 3);
							} else {
								// Opposite edge with right's center on its side and cur's center
								// on top: one eight-move set on the right face.
								code = sideFacesCodes[right];
								cube.applyMove("u", 3);
								cube.applyMove(code, 3);
								cube.applyMove("u", 2);
								cube.applyMove(code, 1);
								cube.applyMove("u", 3);
								cube.applyMove(code, 3);
								cube.applyMove("u", 1);
								cube.applyMove(code, 1);
							}
						}
					}
				}
				
				// A move set restarts the scan at position 0. An empty position advances start
				// past the "u" turns already made: start 1 with turns 2 gives start 4, so pos 0 is
				// next. checked reaches 4 only after four empty positions in a row.
				if (moved) {
					checked = 0;
					start = 0;
				} else {
					checked++;
					start += turns + 1;
				}
				// Reset for the next position, so only an explicit moved = false counts a position
				// as empty.
				moved = true;
			}
			
			
			// Same goal test as the outer loop; the second pass runs only when the scan has ended
			// with the test still failing.
			if ((cube.down.stickers[0][0] != cube.down.stickers[1][1] ||
					cube.front.stickers[2][0] != cube.front.stickers[1][1] ||
					cube.left.stickers[2][2] != cube.left.stickers[1][1] ||
					
					cube.down.stickers[0][2] != cube.down.stickers[1][1] ||
					cube.front.stickers[2][2] != cube.front.stickers[1][1] ||
					cube.right.stickers[2][0] != cube.right.stickers[1][1] ||
					
					cube.down.stickers[2][0] != cube.down.stickers[1][1] ||
					cube.right.stickers[2][0] != cube.right.stickers[1][1] ||
					cube.back.stickers[2][2] != cube.back.stickers[1][1] ||
					
					cube.down.stickers[2][2] != cube.down.stickers[1][1] ||
					cube.back.stickers[2][0] != cube.back.stickers[1][1] ||
					cube.right.stickers[2][2] != cube.right.stickers[1][1] ||
					
					cube.front.stickers[1][0] != cube.front.stickers[1][1] ||
					cube.front.stickers[1][2] != cube.front.stickers[1][1] ||
					
					cube.left.stickers[1][0] != cube.left.stickers[1][1] ||
					cube.left.stickers[1][2] != cube.left.stickers[1][1] ||
					
					cube.back.stickers[1][0] != cube.back.stickers[1][1] ||
					cube.back.stickers[1][2] != cube.back.stickers[1][1] ||
					
					cube.right.stickers[1][0] != cube.right.stickers[1][1] ||
					cube.right.stickers[1][2] != cube.right.stickers[1][1])) {
				
				// Handles a corner that is misplaced in the bottom layer or twisted on top, then one move set at most
				int pos = 0;
				// Unlabeled breaks below leave this while loop, not an inner block; only the skip
				// cases continue on to the next pos.
				while (pos < 4) {
					int cur = pos % 4;
					// Read in two places: the "u" turn after an edge is paired with a face-up
					// corner, where it is 1, and the in-slot reversed-edge case, where it is first
					// set to 2.
					int amount = 1;
					String code;
					// Paths that leave turnUp add a "u" turn with count 3 before the final move on
					// code; paths that break finish apply only that final move.
					finish: {
						turnUp: {
							String pairCode;
							// Corner with the down color on top: turn "u" until a face's top-left
							// sticker matches the next face's center, then record those two
							// centers as the colors the edge must show.
							if (cube.up.stickers[topCorners[cur][0]][topCorners[cur][1]] == cube.down.stickers[1][1]) {
								int turns = 0;
								int slot;
								int slotNext;
								while (true) {
									int base = pos + turns;
									slot = base % 4;
									slotNext = (base + 1) % 4;
									if (sideFaces[slot].stickers[0][0] == sideFaces[slotNext].stickers[1][1]) {
										break;
									}
									cube.applyMove("u", 1);
									turns++;
								}
								// The edge search compares each face's middle-row sticker [1][0],
								// and its next face's [1][2], with these two colors.
								int firstColor = sideFaces[slot].stickers[1][1];
								int secondColor = sideFaces[slotNext].stickers[1][1];
								// The edge search turns "u" on each miss and has no limit. The
								// matching orientation inserts with five moves plus the two after
								// the loop; the reversed orientation applies one move and leaves
								// turnUp.
								while (true) {
									int base = pos + turns;
									int edgeFace = base % 4;
									if (sideFaces[edgeFace].stickers[1][0] == firstColor &&
											sideFaces[(base + 1) % 4].stickers[1][2] == secondColor) {
										pairCode = sideFacesCodes[edgeFace];
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 1);
										cube.applyMove(pairCode, 3);
										cube.applyMove("u", 3);
										cube.applyMove(pairCode, 1);
										break;
									}
									if (sideFaces[edgeFace].stickers[1][0] == secondColor) {
										if (sideFaces[(base + 1) % 4].stickers[1][2] == firstColor) {
											code = sideFacesCodes[edgeFace];
											cube.applyMove(code, 1);
											break turnUp;
										}
									}
									cube.applyMove("u", 1);
									turns++;
									amount = 1;
								}
								// amount is 1 on this path.
								cube.applyMove("u", amount);
								cube.applyMove(pairCode, 3);
								break;
							}
							
							// The corner at this position has no down color on top, so its two
							// side stickers are tested, the next face's top-right first.
							int nextPos = pos + 1;
							int right = nextPos % 4;
							// Down color on the next face's top-right sticker: turn "u" until a
							// face's top-left sticker equals its own center, then look for the
							// edge among the middle rows.
							if (sideFaces[right].stickers[0][2] == cube.down.stickers[1][1]) {
								int turns = 0;
								int base;
								int slot;
								while (true) {
									base = pos + turns;
									slot = base % 4;
									if (sideFaces[slot].stickers[0][0] == sideFaces[slot].stickers[1][1]) {
										break;
									}
									cube.applyMove("u", 1);
									turns++;
								}
								int firstColor = sideFaces[slot].stickers[1][1];
								int secondColor = sideFaces[(base + 1) % 4].stickers[1][1];
								// The matching orientation leaves through the inner break and gets
								// the turnUp ending; the reversed one breaks finish after three
								// moves.
								while (true) {
									int edgeBase = pos + turns;
									int edgeFace = edgeBase % 4;
									if (sideFaces[edgeFace].stickers[1][0] == firstColor &&
											sideFaces[(edgeBase + 1) % 4].stickers[1][2] == secondColor) {
										code = sideFacesCodes[edgeFace];
										cube.applyMove("u", 3);
										cube.applyMove(code, 1);
										break;
									}
									if (sideFaces[edgeFace].stickers[1][0] == secondColor) {
										if (sideFaces[(edgeBase + 1) % 4].stickers[1][2] == firstColor) {
											code = sideFacesCodes[edgeFace];
											cube.applyMove("u", 3);
											cube.applyMove(code, 1);
											cube.applyMove("u", 1);
											break finish;
										}
									}
									cube.applyMove("u", 1);
									turns++;
								}
							} else {
								// Down color on this face's top-left sticker: turn "u" until the
								// next face's top-right sticker matches its center. This block
								// never falls through; it ends only through break finish or
								// continue solve.
								if (sideFaces[cur].stickers[0][0] == cube.down.stickers[1][1]) {
									int turns = 0;
									int base;
									int slotNext;
									while (true) {
										base = pos + turns;
										slotNext = (base + 1) % 4;
										if (sideFaces[slotNext].stickers[0][2] == sideFaces[slotNext].stickers[1][1]) {
											break;
										}
										cube.applyMove("u", 1);
										turns++;
									}
									int firstColor = sideFaces[base % 4].stickers[1][1];
									int secondColor = sideFaces[slotNext].stickers[1][1];
									// Matching edge: three moves, then the final move on code.
									// Reversed edge: four moves on the face after it, then
									// continue solve abandons this pass.
									while (true) {
										int edgeBase = pos + turns;
										int edgeFace = edgeBase % 4;
										if (sideFaces[edgeFace].stickers[1][0] == firstColor &&
												sideFaces[(edgeBase + 1) % 4].stickers[1][2] == secondColor) {
											code = sideFacesCodes[edgeFace];
											cube.applyMove("u", 3);
											cube.applyMove(code, 1);
											cube.applyMove("u", 2);
											break finish;
										}
										if (sideFaces[edgeFace].stickers[1][0] == secondColor) {
											int edgeNext = (edgeBase + 1) % 4;
											if (sideFaces[edgeNext].stickers[1][2] == firstColor) {
												String nextCode = sideFacesCodes[edgeNext];
												cube.applyMove("u", 1);
												cube.applyMove(nextCode, 3);
												cube.applyMove("u", 3);
												cube.applyMove(nextCode, 1);
												continue solve;
											}
										}
										cube.applyMove("u", 1);
										turns++;
									}
								}
								
								// Down color on the down-face sticker of this bottom corner. The
								// fixing paths run when either side's middle-row edge sticker
								// differs from the corner sticker below it.
								if (cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]] == cube.down.stickers[1][1]) {
									if (sideFaces[cur].stickers[1][0] != sideFaces[cur].stickers[2][0] ||
											sideFaces[right].stickers[1][2] != sideFaces[right].stickers[2][2]) {
										amount = 2;
										// Edge in the slot but reversed against the corner: six
										// moves using amount 2, then the shared final move on cur.
										if (sideFaces[cur].stickers[1][0] == sideFaces[right].stickers[2][2] &&
												sideFaces[cur].stickers[2][0] == sideFaces[right].stickers[1][2]) {
											pairCode = sideFacesCodes[cur];
											cube.applyMove(pairCode, 1);
											cube.applyMove("u", 2);
											cube.applyMove(pairCode, 3);
											cube.applyMove("u", 1);
											cube.applyMove(pairCode, 1);
											cube.applyMove("u", amount);
										} else {
											// Looks for the edge on top within four "u" turns; a
											// found edge gets its own three- or four-move set.
											int tries = 0;
											while (tries < 4) {
												if (sideFaces[right].stickers[0][1] == sideFaces[right].stickers[2][2] &&
														sideFaces[cur].stickers[2][0] == cube.up.stickers[topEdges[right][0]][topEdges[right][1]]) {
													String faceCode = sideFacesCodes[cur];
													cube.applyMove("u", 1);
													cube.applyMove(faceCode, 1);
													cube.applyMove("u", 3);
													cube.applyMove(faceCode, 3);
													break;
												}
												if (sideFaces[cur].stickers[2][0] != sideFaces[cur].stickers[0][1] ||
														sideFaces[right].stickers[2][2] != cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]]) {
													cube.applyMove("u", 1);
													tries++;
													continue;
												}
												String rightCode = sideFacesCodes[right];
												cube.applyMove("u", 3);
												cube.applyMove(rightCode, 3);
												cube.applyMove("u", 1);
												cube.applyMove(rightCode, 1);
												break;
											}
											// Edge found, so tries stays below 4 and this break
											// ends the pass.
											if (tries != 4) {
												break;
											}
											// No edge on top after four turns: two moves, then the
											// shared final move on cur.
											pairCode = sideFacesCodes[cur];
											cube.applyMove(pairCode, 1);
											cube.applyMove("u", 1);
										}
									} else {
										// Edge and corner match each other and both centers, so
										// nothing is done and the next position is tried.
										if (sideFaces[cur].stickers[1][0] == sideFaces[cur].stickers[1][1] &&
												sideFaces[right].stickers[1][2] == sideFaces[right].stickers[1][1]) {
											pos = nextPos;
											continue;
										}
										// Edge and corner agree with each other but not with the
										// centers: three moves on cur.
										pairCode = sideFacesCodes[cur];
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 1);
									}
									cube.applyMove(pairCode, 3);
									break;
								}
								
								// Down color on the next face's bottom-right sticker of this
								// corner.
								if (sideFaces[right].stickers[2][2] == cube.down.stickers[1][1]) {
									// The edge in the slot already matches the corner: seven moves
									// on cur, the sixth a count-2 "u" turn.
									if (sideFaces[cur].stickers[2][0] == sideFaces[right].stickers[1][2] &&
											sideFaces[cur].stickers[1][0] == cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]]) {
										pairCode = sideFacesCodes[cur];
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 1);
										cube.applyMove(pairCode, 3);
										cube.applyMove("u", 3);
										cube.applyMove(pairCode, 1);
										amount = 2;
										cube.applyMove("u", amount);
										cube.applyMove(pairCode, 3);
										break;
									}
									// Entered unless the slot's edge shows cur's bottom-left color
									// on cur and the down-face corner color on the next face; that
									// case takes one move and the turnUp ending.
									if (sideFaces[cur].stickers[2][0] != sideFaces[cur].stickers[1][0] ||
											sideFaces[right].stickers[1][2] != cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]]) {
										// Same four-try search for a top edge, comparing the
										// corner's cur-side and down-face stickers with the edge.
										int tries = 0;
										while (tries < 4) {
											if (sideFaces[cur].stickers[2][0] == cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]] &&
													cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]] == sideFaces[cur].stickers[0][1]) {
												String faceCode = sideFacesCodes[cur];
												cube.applyMove(faceCode, 1);
												cube.applyMove("u", 3);
												cube.applyMove(faceCode, 3);
												break;
											}
											if (sideFaces[cur].stickers[2][0] != sideFaces[right].stickers[0][1] ||
													cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]] != cube.up.stickers[topEdges[right][0]][topEdges[right][1]]) {
												cube.applyMove("u", 1);
												tries++;
												continue;
											}
											String rightCode = sideFacesCodes[right];
											cube.applyMove(rightCode, 3);
											cube.applyMove("u", 3);
											cube.applyMove(rightCode, 1);
											break;
										}
										if (tries != 4) {
											break;
										}
										// No top edge found: three moves on cur, then this break
										// ends the pass.
										pairCode = sideFacesCodes[cur];
										cube.applyMove(pairCode, 1);
										cube.applyMove("u", 1);
										cube.applyMove(pairCode, 3);
										break;
									}
									code = sideFacesCodes[cur];
									cube.applyMove(code, 1);
								} else {
									// None of the corner's three stickers has the down color,
									// because the down-face and next-face cases above did not
									// match; skip to the next position.
									if (sideFaces[cur].stickers[2][0] != cube.down.stickers[1][1]) {
										pos = nextPos;
										continue;
									}
									// Entered unless the slot's edge shows the next face's
									// bottom-right color on cur and the down-face corner color on
									// the next face; that case takes one move and the turnUp
									// ending.
									if (sideFaces[cur].stickers[1][0] != sideFaces[right].stickers[2][2] ||
											sideFaces[right].stickers[1][2] != cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]]) {
										// Edge already matching the corner: eight moves using this
										// face and the previous face, (pos + 3) % 4, which is "r"
										// when pos is 0.
										if (sideFaces[cur].stickers[1][0] == cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]] &&
												sideFaces[right].stickers[1][2] == sideFaces[right].stickers[2][2]) {
											String faceCode = sideFacesCodes[cur];
											String prevFaceCode = sideFacesCodes[(pos + 3) % 4];
											cube.applyMove(faceCode, 2);
											cube.applyMove(prevFaceCode, 1);
											cube.applyMove("u", 1);
											cube.applyMove(prevFaceCode, 3);
											cube.applyMove("u", 3);
											cube.applyMove(faceCode, 3);
											cube.applyMove("u", 3);
											cube.applyMove(faceCode, 3);
											break;
										}
										// Four-try search for a top edge, like the other twisted
										// case but with the two sides exchanged.
										int tries = 0;
										while (tries < 4) {
											if (sideFaces[right].stickers[2][2] == cube.up.stickers[topEdges[right][0]][topEdges[right][1]] &&
													cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]] == sideFaces[right].stickers[0][1]) {
												String rightCode = sideFacesCodes[right];
												cube.applyMove(rightCode, 3);
												cube.applyMove("u", 1);
												cube.applyMove(rightCode, 1);
												break;
											}
											if (sideFaces[right].stickers[2][2] != sideFaces[cur].stickers[0][1] ||
													cube.down.stickers[downCorners[cur][0]][downCorners[cur][1]] != cube.up.stickers[topEdges[cur][0]][topEdges[cur][1]]) {
												cube.applyMove("u", 1);
												tries++;
												continue;
											}
											String faceCode = sideFacesCodes[cur];
											cube.applyMove(faceCode, 1);
											cube.applyMove("u", 1);
											cube.applyMove(faceCode, 3);
											break;
										}
										// No edge found: three moves on cur. The break after this
										// ends the pass either way.
										if (tries == 4) {
											String faceCode = sideFacesCodes[cur];
											cube.applyMove(faceCode, 1);
											cube.applyMove("u", 1);
											cube.applyMove(faceCode, 3);
										}
										break;
									}
									code = sideFacesCodes[cur];
									cube.applyMove(code, 1);
								}
							}
						}
						
						// The turnUp ending, reached only by leaving that block.
						cube.applyMove("u", 3);
					}
					
					// Final move shared by both labeled blocks, followed by the break that ends
					// the pass.
					cube.applyMove(code, 3);
					break;
				}
			}
		}
	}
	
	/**
	 * Loops until each down edge sticker and the bottom-middle sticker of its side face equal
	 * their centers. Each pass visits the four side faces and tests every spot where a
	 * down-colored edge sticker can sit next to that face. Several cases can fire in one visit,
	 * since each test reads the cube as the previous one left it.
	 */
	public static void solveEdges(RubikCube cube) {
		while (cube.down.stickers[0][1] != cube.down.stickers[1][1] ||
				cube.front.stickers[2][1] != cube.front.stickers[1][1] ||
				
				cube.down.stickers[1][0] != cube.down.stickers[1][1] ||
				cube.left.stickers[2][1] != cube.left.stickers[1][1] ||
				
				cube.down.stickers[1][2] != cube.down.stickers[1][1] ||
				cube.right.stickers[2][1] != cube.right.stickers[1][1] ||
				
				cube.down.stickers[2][1] != cube.down.stickers[1][1] ||
				cube.back.stickers[2][1] != cube.back.stickers[1][1]) {
			
			Face[] sideFaces = {cube.front, cube.left, cube.back, cube.right};
			String[] sideFacesCodes = {"f", "l", "b", "r"};
			// downEdges[i] and topEdges[i] are the down- and up-face stickers tested with
			// sideFaces[i][2][1] and sideFaces[i][0][1].
			int[][] downEdges = {{0, 1}, {1, 0}, {2, 1}, {1, 2}};
			int[][] topEdges = {{2, 1}, {1, 0}, {0, 1}, {1, 2}};
			
			for (int i = 0; i < 4; i++) {
				Face face = sideFaces[i];
				
				// Codes of the neighbours by index: for i = 0 ("f") the previous is "r" and the
				// next is "l".
				String prevFaceCode = sideFacesCodes[(i + 3) % 4];
				String faceCode = sideFacesCodes[i];
				String nextFaceCode = sideFacesCodes[(i + 1) % 4];
				
				// Down-colored down sticker whose side sticker does not match its center: this
				// face is turned with count 2.
				if (cube.down.stickers[downEdges[i][0]][downEdges[i][1]] == cube.down.stickers[1][1] &&
						face.stickers[2][1] != face.stickers[1][1]) {
					
					cube.applyMove(faceCode, 2);
				} 
				
				// Down color on the up sticker of the edge above this face: turn "u" until some
				// face's top-middle sticker equals its own center, then turn that face with count
				// 2.
				if (cube.up.stickers[topEdges[i][0]][topEdges[i][1]] == cube.down.stickers[1][1]) {
					int j = 0;
					// The loop body is empty; each failed test turns "u" once, with no limit. For
					// i = 2 and j = 1 it tests the right face (index 3).
					for (j = 0; sideFaces[(i + j) % 4].stickers[1][1] != sideFaces[(i + j) % 4].stickers[0][1]; j++, cube.applyMove("u", 1));
					
					int k = (i + j) % 4;
					
					cube.applyMove(sideFacesCodes[k], 2);
				}
				
				// Down color on this face's top-middle sticker: turn "u" until the up sticker
				// above face k = (i + j) % 4 equals the next face's center, then three moves on k
				// and the face after it.
				if (face.stickers[0][1] == cube.down.stickers[1][1]) {
					int j = 0;
					for (j = 0; cube.up.stickers[topEdges[(i + j) % 4][0]][topEdges[(i + j) % 4][1]] != sideFaces[(i +j + 1) % 4].stickers[1][1]; j++, cube.applyMove("u", 1));
					
					int k = (i + j) % 4;
					
					cube.applyMove(sideFacesCodes[k], 3);
					cube.applyMove(sideFacesCodes[(i + j + 1) % 4], 1);
					cube.applyMove(sideFacesCodes[k], 1);
				} 
				
				// Down color on middle-row sticker [1][0]: three moves on the next face.
				if (face.stickers[1][0] == cube.down.stickers[1][1]) {
					cube.applyMove(nextFaceCode, 3);
					cube.applyMove("u", 1);
					cube.applyMove(nextFaceCode, 1);
				} 
				
				// Down color on middle-row sticker [1][2]: three moves on the previous face.
				if (face.stickers[1][2] == cube.down.stickers[1][1]) {
					cube.applyMove(prevFaceCode, 1);
					cube.applyMove("u", 1);
					cube.applyMove(prevFaceCode, 3);
				}
				
				// Down color on this face's bottom-middle sticker: five moves on this face and the
				// next one.
				if (face.stickers[2][1] == cube.down.stickers[1][1]) {
					cube.applyMove(faceCode, 1);
					cube.applyMove(nextFaceCode, 3);
					cube.applyMove("u", 1);
					cube.applyMove(nextFaceCode, 1);
					cube.applyMove(faceCode, 3);
				}
			}
		}
	}
	
	/**
	 * Loops until the same bottom-corner stickers that solveCube tests match their centers. Each
	 * face visit tries six placements of a down-colored corner sticker in turn, each reading the
	 * cube as the previous one left it, so several can fire in one visit.
	 */
	public static void solveCorners(RubikCube cube) {
		while (cube.down.stickers[0][0] != cube.down.stickers[1][1] ||
				cube.front.stickers[2][0] != cube.front.stickers[1][1] ||
				cube.left.stickers[2][2] != cube.left.stickers[1][1] ||
				
				cube.down.stickers[0][2] != cube.down.stickers[1][1] ||
				cube.front.stickers[2][2] != cube.front.stickers[1][1] ||
				cube.right.stickers[2][0] != cube.right.stickers[1][1] ||
				
				cube.down.stickers[2][0] != cube.down.stickers[1][1] ||
				cube.right.stickers[2][0] != cube.right.stickers[1][1] ||
				cube.back.stickers[2][2] != cube.back.stickers[1][1] ||
				
				cube.down.stickers[2][2] != cube.down.stickers[1][1] ||
				cube.back.stickers[2][0] != cube.back.stickers[1][1] ||
				cube.right.stickers[2][2] != cube.right.stickers[1][1]) {
			
			for (int i = 0; i < 4; i++) {
				// These arrays are rebuilt on every face visit with the same contents.
				Face[] sideFaces = {cube.front, cube.left, cube.back, cube.right};
				String[] sideFacesCodes = {"f", "l", "b", "r"};
				int[][] downCorners = {{0, 0}, {2, 0}, {2, 2}, {0, 2}};
				int[][] topCorners = {{2, 0}, {0, 0}, {0, 2}, {2, 2}};
				
				Face face = sideFaces[i];
				Face nextFace = sideFaces[(i + 1) % 4];
				
				String faceCode = sideFacesCodes[i];
				
				// Down-colored down sticker in this face's bottom corner while a side sticker
				// mismatches: three moves on this face.
				if (cube.down.stickers[downCorners[i][0]][downCorners[i][1]] == cube.down.stickers[1][1] &&
						(face.stickers[2][0] != face.stickers[1][1] ||
						nextFace.stickers[2][2] != nextFace.stickers[1][1])) {
					
					cube.applyMove(faceCode, 1);
					cube.applyMove("u", 1);
					cube.applyMove(faceCode, 3);
					
				} 
				
				// Down color on the up sticker of this top corner: turn "u" until a face's
				// top-left sticker equals the next face's center, then four moves on that face k,
				// ending with a count-2 "u" turn.
				if (cube.up.stickers[topCorners[i][0]][topCorners[i][1]] == cube.down.stickers[1][1]) {
					int j = 0;
					for (j = 0; sideFaces[(i + j) % 4].stickers[0][0] != sideFaces[(i + j + 1) % 4].stickers[1][1]; j++, cube.applyMove("u", 1));
					
					int k = (i + j) % 4;
					
					cube.applyMove(sideFacesCodes[k], 1);
					cube.applyMove("u", 3);
					cube.applyMove(sideFacesCodes[k], 3);
					cube.applyMove("u", 2);
				}
				
				// Down color on this face's top-left sticker: turn "u" until the next face's
				// top-right sticker equals its center. k is the face before the one tested: i = 1
				// and j = 2 test face 0 ("f") and move k = 3 ("r").
				if (face.stickers[0][0] == cube.down.stickers[1][1]) {
					int j = 0;
					for (j = 0; sideFaces[(i + j + 1) % 4].stickers[1][1] != sideFaces[(i + j + 1) % 4].stickers[0][2]; j++, cube.applyMove("u", 1));
					
					int k = (i + j) % 4;
					
					cube.applyMove(sideFacesCodes[k], 1);
					cube.applyMove("u", 1);
					cube.applyMove(sideFacesCodes[k], 3);
				} 
				
				// Down color on this face's top-right sticker: turn "u" until the previous face's
				// top-left sticker equals its center. k is the face after the one tested: i = 0
				// and j = 0 test face 3 and move k = 0.
				if (face.stickers[0][2] == cube.down.stickers[1][1]) {
					int j = 0;
					for (j = 0; sideFaces[(i + j + 3) % 4].stickers[1][1] != sideFaces[(i + j + 3) % 4].stickers[0][0]; j++, cube.applyMove("u", 1));
					
					int k = (i + j) % 4;
					
					cube.applyMove(sideFacesCodes[k], 3);
					cube.applyMove("u", 3);
					cube.applyMove(sideFacesCodes[k], 1);
				} 
				
				// Down color on bottom-left sticker [2][0]: three moves on this face.
				if (face.stickers[2][0] == cube.down.stickers[1][1]) {
					cube.applyMove(faceCode, 1);
					cube.applyMove("u", 1);
					cube.applyMove(faceCode, 3);
				} 
				
				// Down color on bottom-right sticker [2][2]: the mirrored three moves.
				if (face.stickers[2][2] == cube.down.stickers[1][1]) {
					cube.applyMove(faceCode, 3);
					cube.applyMove("u", 3);
					cube.applyMove(faceCode, 1);
				}
			}
		}
	}
	
	/**
	 * Loops until the four up-face edge stickers equal the up center; it reads the up face only,
	 * so side-face edge stickers are never checked.
	 */
	public static void orientTopEdges(RubikCube cube) {
		while (cube.up.stickers[0][1] != cube.up.stickers[1][1] ||
				cube.up.stickers[1][0] != cube.up.stickers[1][1] ||
				cube.up.stickers[1][2] != cube.up.stickers[1][1] ||
				cube.up.stickers[2][1] != cube.up.stickers[1][1]) {
			
			Face[] sideFaces = {cube.front, cube.left, cube.back, cube.right};
			String[] sideFacesCodes = {"f", "l", "b", "r"};
			int[][] topEdges = {{2, 1}, {1, 0}, {0, 1}, {1, 2}};
			
			// No up edge sticker matches: one six-move set on front and right. The per-face tests
			// below see the result in the same pass.
			if (cube.up.stickers[0][1] != cube.up.stickers[1][1] &&
					cube.up.stickers[1][0] != cube.up.stickers[1][1] &&
					cube.up.stickers[1][2] != cube.up.stickers[1][1] &&
					cube.up.stickers[2][1] != cube.up.stickers[1][1]) {
				
				cube.applyMove("f", 1);
				cube.applyMove("r", 1);
				cube.applyMove("u", 1);
				cube.applyMove("r", 3);
				cube.applyMove("u", 3);
				cube.applyMove("f", 3);
			}
			
			// Each i tests two patterns with topEdges indexes taken relative to i. Both apply the
			// same six moves, starting and ending with face i around the previous face; i = 0 uses
			// "f" and "r".
			for (int i = 0; i < 4; i++) {
				// Edges i + 1 and i + 2 match and edges i and i + 3 do not, so the two matching
				// edges are adjacent.
				if (cube.up.stickers[topEdges[(i + 1) % 4][0]][topEdges[(i + 1) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topEdges[(i + 2) % 4][0]][topEdges[(i + 2) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topEdges[i % 4][0]][topEdges[i % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topEdges[(i + 3) % 4][0]][topEdges[(i + 3) % 4][1]] != cube.up.stickers[1][1]) {
					
					String prevFaceCode = sideFacesCodes[(i + 3) % 4];
					String faceCode = sideFacesCodes[i];
					
					cube.applyMove(faceCode, 1);
					cube.applyMove(prevFaceCode, 1);
					cube.applyMove("u", 1);
					cube.applyMove(prevFaceCode, 3);
					cube.applyMove("u", 3);
					cube.applyMove(faceCode, 3);
				}
				
				// Edges i + 1 and i + 3 match and edges i and i + 2 do not, so the matching edges
				// are opposite.
				if (cube.up.stickers[topEdges[(i + 1) % 4][0]][topEdges[(i + 1) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topEdges[(i + 3) % 4][0]][topEdges[(i + 3) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topEdges[i % 4][0]][topEdges[i % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topEdges[(i + 2) % 4][0]][topEdges[(i + 2) % 4][1]] != cube.up.stickers[1][1]) {
					
					String prevFaceCode = sideFacesCodes[(i + 3) % 4];
					String faceCode = sideFacesCodes[i];
					
					cube.applyMove(faceCode, 1);
					cube.applyMove(prevFaceCode, 1);
					cube.applyMove("u", 1);
					cube.applyMove(prevFaceCode, 3);
					cube.applyMove("u", 3);
					cube.applyMove(faceCode, 3);
				}
			}
		}
	}
	
	/**
	 * Loops until the four up-face corner stickers equal the up center, testing the up face only.
	 * Each pass tries four patterns for each i, with topCorners indexes taken relative to i. Every
	 * pattern applies a seven- or eight-move set on one side face.
	 */
	public static void orientTopCorners(RubikCube cube) {
		while (cube.up.stickers[0][0] != cube.up.stickers[1][1] ||
				cube.up.stickers[0][2] != cube.up.stickers[1][1] ||
				cube.up.stickers[2][0] != cube.up.stickers[1][1] ||
				cube.up.stickers[2][2] != cube.up.stickers[1][1]) {
			
			Face[] sideFaces = {cube.front, cube.left, cube.back, cube.right};
			String[] sideFacesCodes = {"f", "l", "b", "r"};
			int[][] topCorners = {{2, 0}, {0, 0}, {0, 2}, {2, 2}};
			
			for (int i = 0; i < 4; i++) {
				// No corner matches yet; this case acts only if face i shows the up color on both
				// top corner stickers.
				if (cube.up.stickers[0][0] != cube.up.stickers[1][1] &&
						cube.up.stickers[0][2] != cube.up.stickers[1][1] &&
						cube.up.stickers[2][0] != cube.up.stickers[1][1] &&
						cube.up.stickers[2][2] != cube.up.stickers[1][1]) {
					
					// i is already below 4, so j equals i.
					int j = i % 4;
					
					if (sideFaces[j].stickers[0][0] == cube.up.stickers[1][1] &&
							sideFaces[j].stickers[0][2] == cube.up.stickers[1][1]) {
						
						int k = 0;
						
						// No limit: turn "u" until face (i + k) % 4's top-middle sticker equals
						// its center.
						for (k = 0; sideFaces[(i + k) % 4].stickers[0][1] != sideFaces[(i + k) % 4].stickers[1][1]; k++, 
								cube.applyMove("u", 1));
						
						// The face before the matched one: i = 0 and k = 1 match "l" (1) and give
						// l = 0 ("f").
						int l = (k + i + 3) % 4;
						
						cube.applyMove(sideFacesCodes[l], 3);
						cube.applyMove("u", 2);
						cube.applyMove(sideFacesCodes[l], 1);
						cube.applyMove("u", 1);
						cube.applyMove(sideFacesCodes[l], 3);
						cube.applyMove("u", 1);
						cube.applyMove(sideFacesCodes[l], 1);
					}
				}
				
				// Only corner i + 3 matches; face i's top-left sticker picks one of two move sets
				// on the previous face.
				if (cube.up.stickers[topCorners[(i + 3) % 4][0]][topCorners[(i + 3) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[i % 4][0]][topCorners[i % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[(i + 1) % 4][0]][topCorners[(i + 1) % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[(i + 2) % 4][0]][topCorners[(i + 2) % 4][1]] != cube.up.stickers[1][1]) {
					
					Face face = sideFaces[i];
					
					String prevFaceCode = sideFacesCodes[(i + 3) % 4];
					
					if (face.stickers[0][0] != cube.up.stickers[1][1]) {
						cube.applyMove(prevFaceCode, 3);
						cube.applyMove("u", 2);
						cube.applyMove(prevFaceCode, 1);
						cube.applyMove("u", 1);
						cube.applyMove(prevFaceCode, 3);
						cube.applyMove("u", 1);
						cube.applyMove(prevFaceCode, 1);
					} else {
						cube.applyMove("u", 3);
						cube.applyMove(prevFaceCode, 1);
						cube.applyMove("u", 2);
						cube.applyMove(prevFaceCode, 3);
						cube.applyMove("u", 3);
						cube.applyMove(prevFaceCode, 1);
						cube.applyMove("u", 3);
						cube.applyMove(prevFaceCode, 3);
					}
				}
				
				// Corners i + 1 and i + 2 match and i and i + 3 do not. Face i showing the up
				// color on both top corners picks the next face, otherwise the opposite face, for
				// the same seven moves.
				if (cube.up.stickers[topCorners[(i + 1) % 4][0]][topCorners[(i + 1) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[i % 4][0]][topCorners[i % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[(i + 3) % 4][0]][topCorners[(i + 3) % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[(i + 2) % 4][0]][topCorners[(i + 2) % 4][1]] == cube.up.stickers[1][1]) {
					
					Face face = sideFaces[i];
					
					String nextFaceCode = sideFacesCodes[(i + 1) % 4];
					String oppositeFaceCode = sideFacesCodes[(i + 2) % 4];
					
					if (face.stickers[0][0] == cube.up.stickers[1][1] &&
							face.stickers[0][2] == cube.up.stickers[1][1]) {
								
						cube.applyMove(nextFaceCode, 3);
						cube.applyMove("u", 2);
						cube.applyMove(nextFaceCode, 1);
						cube.applyMove("u", 1);
						cube.applyMove(nextFaceCode, 3);
						cube.applyMove("u", 1);
						cube.applyMove(nextFaceCode, 1);
					} else {
						cube.applyMove(oppositeFaceCode, 3);
						cube.applyMove("u", 2);
						cube.applyMove(oppositeFaceCode, 1);
						cube.applyMove("u", 1);
						cube.applyMove(oppositeFaceCode, 3);
						cube.applyMove("u", 1);
						cube.applyMove(oppositeFaceCode, 1);
					}
				}
				
				// Corners i + 1 and i + 3 match and i and i + 2 do not: one "u" turn with count 3,
				// then seven moves on the previous face.
				if (cube.up.stickers[topCorners[(i + 3) % 4][0]][topCorners[(i + 3) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[i % 4][0]][topCorners[i % 4][1]] != cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[(i + 1) % 4][0]][topCorners[(i + 1) % 4][1]] == cube.up.stickers[1][1] &&
						cube.up.stickers[topCorners[(i + 2) % 4][0]][topCorners[(i + 2) % 4][1]] != cube.up.stickers[1][1]) {
					
					String prevFaceCode = sideFacesCodes[(i + 3) % 4];
					
					cube.applyMove("u", 3);
					cube.applyMove(prevFaceCode, 3);
					cube.applyMove("u", 2);
					cube.applyMove(prevFaceCode, 1);
					cube.applyMove("u", 1);
					cube.applyMove(prevFaceCode, 3);
					cube.applyMove("u", 1);
					cube.applyMove(prevFaceCode, 1);
				}
			}
		}
	}
}
