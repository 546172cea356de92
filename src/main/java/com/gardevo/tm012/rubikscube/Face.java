package com.gardevo.tm012.rubikscube;

/**
 * One side of the cube state: a 3x3 grid of colour numbers, row 0 at the top.
 */
public class Face {
  public int[][] stickers = new int[3][3];

  Face(int colour) {
    for (int[] row : stickers) {
      java.util.Arrays.fill(row, colour);
    }
  }

  /**
   * A copy with arrays of its own, so turning one face never changes the other.
   */
  Face copy() {
    Face face = new Face(0);
    for (int i = 0; i < 3; i++) {
      face.stickers[i] = stickers[i].clone();
    }
    return face;
  }

  boolean isSolved() {
    for (int[] row : stickers) {
      for (int sticker : row) {
        if (sticker != stickers[1][1]) {
          return false;
        }
      }
    }
    return true;
  }
}
