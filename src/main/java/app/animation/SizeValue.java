/*
 * Mutable width and height pair, defaulting to 1 by 1, compared with exact float equality in
 * isEqualTo and printed as width x height, for example 2.0x3.0.
 */
package app.animation;

public class SizeValue {

  private float width;
  private float height;

  public SizeValue(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public SizeValue() {
    this(1f, 1f);
  }

  public boolean isEqualTo(float width, float height) {
    return this.width == width && this.height == height;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public void setSize(float width, float height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return getWidth() + "x" + getHeight();
  }
}
