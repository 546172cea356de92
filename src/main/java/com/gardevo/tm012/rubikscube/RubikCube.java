/*
 * Models a 3x3 cube as six Face objects, each a 3x3 sticker grid, and turns layers by cycling
 * stickers between them. Each turn method repeats a quarter turn `number` times. For an outer
 * layer it first rotates that face's own grid, then snapshots the whole cube with copyCube and
 * writes strips read from the snapshot into the live faces. applyMove logs a move by name and then
 * turns; runMove turns without logging. solveStage clears the log, runs a cumulative sequence of
 * CubeSolver steps on this cube and returns the log.
 */
package com.gardevo.tm012.rubikscube;

import com.gardevo.tm012.rubikscube.solver.CubeSolver;

public class RubikCube {
  /**
   * The six faces are public and copyCube reassigns them wholesale; each is built with a distinct
   * integer from 1 to 6, and every turn method addresses stickers as stickers[row][column].
   */
  public Face up = new Face(1);
  public Face left = new Face(2);
  public Face front = new Face(3);
  public Face right = new Face(4);
  public Face back = new Face(5);
  public Face down = new Face(6);

  /**
   * Built up by applyMove and returned by solveStage, which resets it to empty first, so the
   * returned string covers only that call.
   */
  private String moveLog;

  /**
   * Turns the grid a quarter turn clockwise as indexed [row][column]: each new [r][c] takes the
   * old [2-c][r], read from a copy so no source is overwritten before it is read. The old
   * bottom-left [2][0] lands at top-left [0][0], the old top-left goes to [0][2], and the centre
   * stays.
   */
  private void rotateFace(Face face) {
    Face temp = face.copy();
    face.stickers[0][0] = temp.stickers[2][0];
    face.stickers[0][1] = temp.stickers[1][0];
    face.stickers[0][2] = temp.stickers[0][0];
    face.stickers[1][0] = temp.stickers[2][1];
    face.stickers[1][1] = temp.stickers[1][1];
    face.stickers[1][2] = temp.stickers[0][1];
    face.stickers[2][0] = temp.stickers[2][2];
    face.stickers[2][1] = temp.stickers[1][2];
    face.stickers[2][2] = temp.stickers[0][2];
  }

  /**
   * Each pass is one quarter turn, so number 2 gives a half turn and zero or a negative count
   * changes nothing. The snapshot is needed because the four strips form a cycle: without it the
   * last copy would read stickers the first copy already overwrote.
   */
  private void turnFront(int number) {
    while (number > 0) {
      rotateFace(front);
      RubikCube temp = copyCube();
      // Up's bottom row moves to right's left column, right's left column to down's top row
      // reversed, down's top row to left's right column, and left's right column to up's bottom
      // row reversed; up[2][0] ends at right[0][0].
      right.stickers[0][0] = temp.up.stickers[2][0];
      right.stickers[1][0] = temp.up.stickers[2][1];
      right.stickers[2][0] = temp.up.stickers[2][2];

      down.stickers[0][0] = temp.right.stickers[2][0];
      down.stickers[0][1] = temp.right.stickers[1][0];
      down.stickers[0][2] = temp.right.stickers[0][0];

      left.stickers[0][2] = temp.down.stickers[0][0];
      left.stickers[1][2] = temp.down.stickers[0][1];
      left.stickers[2][2] = temp.down.stickers[0][2];

      up.stickers[2][0] = temp.left.stickers[2][2];
      up.stickers[2][1] = temp.left.stickers[1][2];
      up.stickers[2][2] = temp.left.stickers[0][2];

      number--;
    }
  }

  /**
   * Right's right column takes down's bottom row reversed, down's bottom row takes left's left
   * column, left's left column takes up's top row reversed, and up's top row takes right's right
   * column.
   */
  private void turnBack(int number) {
    while (number > 0) {
      rotateFace(back);
      RubikCube temp = copyCube();
      right.stickers[0][2] = temp.down.stickers[2][2];
      right.stickers[1][2] = temp.down.stickers[2][1];
      right.stickers[2][2] = temp.down.stickers[2][0];

      down.stickers[2][0] = temp.left.stickers[0][0];
      down.stickers[2][1] = temp.left.stickers[1][0];
      down.stickers[2][2] = temp.left.stickers[2][0];

      left.stickers[0][0] = temp.up.stickers[0][2];
      left.stickers[1][0] = temp.up.stickers[0][1];
      left.stickers[2][0] = temp.up.stickers[0][0];

      up.stickers[0][0] = temp.right.stickers[0][2];
      up.stickers[0][1] = temp.right.stickers[1][2];
      up.stickers[0][2] = temp.right.stickers[2][2];

      number--;
    }
  }

  /**
   * Up's left column comes from back's right column reversed, back's right column from down's left
   * column reversed, down's left column from front's, and front's left column from up's.
   */
  private void turnLeft(int number) {
    while (number > 0) {
      rotateFace(left);
      RubikCube temp = copyCube();

      up.stickers[0][0] = temp.back.stickers[2][2];
      up.stickers[1][0] = temp.back.stickers[1][2];
      up.stickers[2][0] = temp.back.stickers[0][2];

      back.stickers[0][2] = temp.down.stickers[2][0];
      back.stickers[1][2] = temp.down.stickers[1][0];
      back.stickers[2][2] = temp.down.stickers[0][0];

      down.stickers[0][0] = temp.front.stickers[0][0];
      down.stickers[1][0] = temp.front.stickers[1][0];
      down.stickers[2][0] = temp.front.stickers[2][0];

      front.stickers[0][0] = temp.up.stickers[0][0];
      front.stickers[1][0] = temp.up.stickers[1][0];
      front.stickers[2][0] = temp.up.stickers[2][0];

      number--;
    }
  }

  /**
   * Cycles the top rows of the four side faces without reversal: front takes right's, right takes
   * back's, back takes left's and left takes front's.
   */
  private void turnUp(int number) {
    while (number > 0) {
      rotateFace(up);
      RubikCube temp = copyCube();
      front.stickers[0][0] = temp.right.stickers[0][0];
      front.stickers[0][1] = temp.right.stickers[0][1];
      front.stickers[0][2] = temp.right.stickers[0][2];

      right.stickers[0][0] = temp.back.stickers[0][0];
      right.stickers[0][1] = temp.back.stickers[0][1];
      right.stickers[0][2] = temp.back.stickers[0][2];

      back.stickers[0][0] = temp.left.stickers[0][0];
      back.stickers[0][1] = temp.left.stickers[0][1];
      back.stickers[0][2] = temp.left.stickers[0][2];

      left.stickers[0][0] = temp.front.stickers[0][0];
      left.stickers[0][1] = temp.front.stickers[0][1];
      left.stickers[0][2] = temp.front.stickers[0][2];

      number--;
    }
  }

  /**
   * Cycles the bottom rows the opposite way to turnUp: front takes left's, left takes back's, back
   * takes right's and right takes front's.
   */
  private void turnDown(int number) {
    while (number > 0) {
      rotateFace(down);
      RubikCube temp = copyCube();

      front.stickers[2][0] = temp.left.stickers[2][0];
      front.stickers[2][1] = temp.left.stickers[2][1];
      front.stickers[2][2] = temp.left.stickers[2][2];

      left.stickers[2][0] = temp.back.stickers[2][0];
      left.stickers[2][1] = temp.back.stickers[2][1];
      left.stickers[2][2] = temp.back.stickers[2][2];

      back.stickers[2][0] = temp.right.stickers[2][0];
      back.stickers[2][1] = temp.right.stickers[2][1];
      back.stickers[2][2] = temp.right.stickers[2][2];

      right.stickers[2][0] = temp.front.stickers[2][0];
      right.stickers[2][1] = temp.front.stickers[2][1];
      right.stickers[2][2] = temp.front.stickers[2][2];

      number--;
    }
  }

  /**
   * Middle turns move no whole face, so unlike the outer turns they skip rotateFace and only cycle
   * a centre strip. Here up's middle column comes from front and front's from down, while
   * transfers to and from back reverse the column, so back[2][1] lands at down[0][1].
   */
  private void turnMiddleRight(int number) {
    while (number > 0) {
      RubikCube temp = copyCube();

      up.stickers[0][1] = temp.front.stickers[0][1];
      up.stickers[1][1] = temp.front.stickers[1][1];
      up.stickers[2][1] = temp.front.stickers[2][1];

      front.stickers[0][1] = temp.down.stickers[0][1];
      front.stickers[1][1] = temp.down.stickers[1][1];
      front.stickers[2][1] = temp.down.stickers[2][1];

      down.stickers[0][1] = temp.back.stickers[2][1];
      down.stickers[1][1] = temp.back.stickers[1][1];
      down.stickers[2][1] = temp.back.stickers[0][1];

      back.stickers[0][1] = temp.up.stickers[2][1];
      back.stickers[1][1] = temp.up.stickers[1][1];
      back.stickers[2][1] = temp.up.stickers[0][1];

      number--;
    }
  }

  /**
   * Right's middle column takes up's middle row, up's middle row takes left's middle column
   * reversed, left's middle column takes down's middle row, and down's middle row takes right's
   * middle column reversed.
   */
  private void turnMiddleFront(int number) {
    while (number > 0) {
      RubikCube temp = copyCube();

      right.stickers[0][1] = temp.up.stickers[1][0];
      right.stickers[1][1] = temp.up.stickers[1][1];
      right.stickers[2][1] = temp.up.stickers[1][2];

      up.stickers[1][0] = temp.left.stickers[2][1];
      up.stickers[1][1] = temp.left.stickers[1][1];
      up.stickers[1][2] = temp.left.stickers[0][1];

      left.stickers[0][1] = temp.down.stickers[1][0];
      left.stickers[1][1] = temp.down.stickers[1][1];
      left.stickers[2][1] = temp.down.stickers[1][2];

      down.stickers[1][0] = temp.right.stickers[2][1];
      down.stickers[1][1] = temp.right.stickers[1][1];
      down.stickers[1][2] = temp.right.stickers[0][1];

      number--;
    }
  }

  /**
   * Cycles the middle rows in the same direction as turnUp: front takes right's, right takes
   * back's, back takes left's and left takes front's.
   */
  private void turnMiddleUp(int number) {
    while (number > 0) {
      RubikCube temp = copyCube();

      front.stickers[1][0] = temp.right.stickers[1][0];
      front.stickers[1][1] = temp.right.stickers[1][1];
      front.stickers[1][2] = temp.right.stickers[1][2];

      right.stickers[1][0] = temp.back.stickers[1][0];
      right.stickers[1][1] = temp.back.stickers[1][1];
      right.stickers[1][2] = temp.back.stickers[1][2];

      back.stickers[1][0] = temp.left.stickers[1][0];
      back.stickers[1][1] = temp.left.stickers[1][1];
      back.stickers[1][2] = temp.left.stickers[1][2];

      left.stickers[1][0] = temp.front.stickers[1][0];
      left.stickers[1][1] = temp.front.stickers[1][1];
      left.stickers[1][2] = temp.front.stickers[1][2];

      number--;
    }
  }

  /**
   * Serves as the read-only snapshot for each quarter turn. The new cube's fresh faces are
   * replaced by each face's copy(), and moveLog is not carried over.
   */
  RubikCube copyCube() {
    RubikCube cube = new RubikCube();
    cube.up = up.copy();
    cube.down = down.copy();
    cube.front = front.copy();
    cube.back = back.copy();
    cube.left = left.copy();
    cube.right = right.copy();
    return cube;
  }

  /**
   * Stages are cumulative: each higher stage runs the calls of the one below plus one more solver
   * step, in a fixed order. A stage outside 0 to 3 runs nothing and returns an empty string. The
   * result holds whatever moves were logged through applyMove during the calls.
   */
  String solveStage(int stage) {
    moveLog = "";
    switch (stage) {
      case 0:
        CubeSolver.solveEdges(this);
        CubeSolver.solveCorners(this);
        break;
      case 1:
        CubeSolver.solveEdges(this);
        CubeSolver.solveCorners(this);
        CubeSolver.solveCube(this);
        break;
      case 2:
        CubeSolver.solveEdges(this);
        CubeSolver.solveCorners(this);
        CubeSolver.solveCube(this);
        CubeSolver.orientTopEdges(this);
        break;
      case 3:
        CubeSolver.solveEdges(this);
        CubeSolver.solveCorners(this);
        CubeSolver.solveCube(this);
        CubeSolver.orientTopEdges(this);
        CubeSolver.orientTopCorners(this);
    }
    return moveLog;
  }

  /**
   * Logs, then turns. The log gets the move name repeated number times, except that a count of 3
   * is written once in upper case: ("f", 2) appends "ff", ("f", 3) appends "F", and a count of 0
   * appends nothing. The turn itself still performs all number quarter turns. A name that matches
   * none of the checks is logged but turns nothing.
   */
  public void applyMove(String move, int number) {
    if (number != 3) {
      for (int i = number; i > 0; i--) {
        moveLog += move;
      }
    } else {
      moveLog += move.toUpperCase();
    }

    if (move.equals("f")) {
      turnFront(number);
    }

    if (move.equals("b")) {
      turnBack(number);
    }

    if (move.equals("r")) {
      turnRight(number);
    }

    if (move.equals("l")) {
      turnLeft(number);
    }

    if (move.equals("u")) {
      turnUp(number);
    }

    if (move.equals("d")) {
      turnDown(number);
    }

    if (move.equals("mr")) {
      turnMiddleRight(number);
    }

    if (move.equals("mf")) {
      turnMiddleFront(number);
    }

    if (move.equals("mu")) {
      turnMiddleUp(number);
    }
  }

  /**
   * Up's right column takes front's and front's takes down's, while transfers to and from back
   * reverse the column, so back[2][0] lands at down[0][2] and up[0][2] lands at back[2][0].
   */
  void turnRight(int number) {
    while (number > 0) {
      rotateFace(right);
      RubikCube temp = copyCube();

      up.stickers[0][2] = temp.front.stickers[0][2];
      up.stickers[1][2] = temp.front.stickers[1][2];
      up.stickers[2][2] = temp.front.stickers[2][2];

      front.stickers[0][2] = temp.down.stickers[0][2];
      front.stickers[1][2] = temp.down.stickers[1][2];
      front.stickers[2][2] = temp.down.stickers[2][2];

      down.stickers[0][2] = temp.back.stickers[2][0];
      down.stickers[1][2] = temp.back.stickers[1][0];
      down.stickers[2][2] = temp.back.stickers[0][0];

      back.stickers[2][0] = temp.up.stickers[0][2];
      back.stickers[1][0] = temp.up.stickers[1][2];
      back.stickers[0][0] = temp.up.stickers[2][2];

      number--;
    }
  }

  /**
   * Uses the same dispatch by name as applyMove but leaves moveLog untouched, so turns made here
   * do not appear in solveStage's result.
   */
  void runMove(String move, int number) {
    if (move.equals("f")) {
      turnFront(number);
    }

    if (move.equals("b")) {
      turnBack(number);
    }

    if (move.equals("r")) {
      turnRight(number);
    }

    if (move.equals("l")) {
      turnLeft(number);
    }

    if (move.equals("u")) {
      turnUp(number);
    }

    if (move.equals("d")) {
      turnDown(number);
    }

    if (move.equals("mr")) {
      turnMiddleRight(number);
    }

    if (move.equals("mf")) {
      turnMiddleFront(number);
    }

    if (move.equals("mu")) {
      turnMiddleUp(number);
    }
  }

  /**
   * True only when each of the six faces reports itself solved.
   */
  boolean isSolved() {
    return up.isSolved() && down.isSolved() && front.isSolved() && back.isSolved() && right.isSolved() && left.isSolved();
  }

}
