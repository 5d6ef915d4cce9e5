/*
 * Draws arrows, lines, circles and rectangles onto a Canvas with a caller-supplied Paint.
 * drawArrow fills two triangles whose corners come from direction vectors made by rotateVector.
 * One is a thin wedge from the start point to just behind the end, and the other is a head with
 * its tip at the end, both sized from the paint's stroke width.
 */
package tw.pelrolio.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class ShapeDrawer {
		
		// 绘制箭头
		public static void drawArrow(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint){	
			float scale = 5;//箭头大小
			double a;
			// With stroke width b and a = b/2, the wedge's base would sit b behind the end with
			// half-width a/2, then shrinks by the scale of 5. For b = 10, l is about 10.31 - 5 =
			// 5.31. A stroke width of 0 turns the ratio into 0/0.
			double b = paint.getStrokeWidth();
			//计算箭头角度
			a = b/2;
			double r = Math.atan(a / (b * 2.0));
			
			double l = Math.sqrt(a * a / 4 + b * b) - scale;
			
			double[] trianglePosition1 = ShapeDrawer.rotateVector(ex - sx, ey - sy,
					r, true, l);
			
			double[] trianglePosition2 = ShapeDrawer.rotateVector(ex - sx, ey - sy,
					-r, true, l);
			
			float tsx1 = (float) (ex - trianglePosition1[0]);
			
			float tsy1 = (float) (ey - trianglePosition1[1]);
			
			float tsx2 = (float) (ex - trianglePosition2[0]);
			
			float tsy2 = (float) (ey - trianglePosition2[1]);
			
			// 画箭头实心三角线1
			Path path = new Path();
			path.moveTo(sx, sy);
			path.lineTo(tsx1, tsy1);
			path.lineTo(tsx2, tsy2);
			path.close();
			canvas.drawPath(path, paint);
			
						
			//计算箭头角度
			a = b/2;
			// Here l·cos r = b and l·sin r = a, so the head is b long and a wide on each side.
			// With b = 10, its base lies 10 behind the tip and spans 10 across.
			r = Math.atan(a / (b));
			l = Math.sqrt(a * a + b * b);
			
			trianglePosition1 = ShapeDrawer.rotateVector(ex - sx, ey - sy,
					r, true, l);
			
			trianglePosition2 = ShapeDrawer.rotateVector(ex - sx, ey - sy,
					-r, true, l);
			
			tsx1 = (float) (ex - trianglePosition1[0]);
			
			tsy1 = (float) (ey - trianglePosition1[1]);
			
			tsx2 = (float) (ex - trianglePosition2[0]);
			
			tsy2 = (float) (ey - trianglePosition2[1]);
			// 画箭头实心三角线
			Path path2 = new Path();
			path2.moveTo(ex, ey);
			path2.lineTo(tsx1, tsy1);
			path2.lineTo(tsx2, tsy2);
			path2.close();
			canvas.drawPath(path2, paint);
		}
		
		// 旋转向量，normalize 为 true 时缩放到 newLen 长度
		public static double[] rotateVector(float px, float py, double ang,
				boolean normalize, double newLen) {
			double ca = Math.cos(ang);
			double sa = Math.sin(ang);
			double rx = px * ca - py * sa;
			double ry = px * sa + py * ca;

			// A zero-length input vector, as from an arrow whose start equals its end, divides by
			// zero here and gives NaN coordinates.
			if (normalize) {
				double norm = Math.sqrt(rx * rx + ry * ry);
				rx = rx / norm * newLen;
				ry = ry / norm * newLen;
			}
			double res[] = new double[2];
			res[0] = rx;
			res[1] = ry;
			return res;
		}
		
		// 绘制直线
		public static void drawLine(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint){
			canvas.drawLine(sx, sy, ex, ey, paint);
		}
		
		// 绘制圆
		public static void drawCircle(Canvas canvas, float sx, float sy, float r, Paint paint){
			canvas.drawCircle(sx, sy, r, paint);
		}
		
		// 绘制矩形
		public static void drawRectangle(Canvas canvas, float sx, float sy, float ex, float ey, Paint paint){
			// Orders the corners so left is below right and top below bottom before drawing,
			// whichever direction the rectangle was dragged.
			if(sx < ex){
				if(sy < ey)
					canvas.drawRect(sx, sy, ex, ey, paint);
				else
					canvas.drawRect(sx, ey, ex, sy, paint);
			}else{
				if(sy < ey)
					canvas.drawRect(ex, sy, sx, ey, paint);
				else
					canvas.drawRect(ex, ey, sx, sy, paint);
			}
		}
}
