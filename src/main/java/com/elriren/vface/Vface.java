/*
 * Wraps a native face detector. The constructor unpacks a model zip from the assets into the app's
 * external files folder, then starts the native model from that path. detectFaces shrinks a bitmap
 * so its longer side is at most 250 pixels, passes its pixel bytes to FaceDetect, and unpacks the
 * returned ints into FaceInfo objects, scaled back to the input bitmap's pixels.
 * detectFacesFromYuv turns an NV21 frame into a rotated Bitmap, then hands the faces found in it
 * to FrameFaceDetector.mapToFrame. The scale field is written by scaleToLimit and read right after
 * in detectFaces, and release frees the native model.
 */
package com.elriren.vface;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Vface {
	static{
		// Runs once, when the class is first loaded; the native methods below need this library.
		System.loadLibrary("lib-vface");
	}
	private Context context;
	private String modelPath;

	private int maxImageSize = 250;
	/**
	 * Ratio set by scaleToLimit; detectFaces divides by it to undo the shrink.
	 */
	private float scale = 1.0f;

	public Vface(Context context)
	{
		this.context = context;
		// Extraction comes first so the model files exist by the time FaceDetectionModelInit reads
		// modelPath.
		extractModel(context);
		File storageDir = getStorageDir();
		if (null != storageDir) {
			modelPath = storageDir.getAbsolutePath() + File.separator +
					"model_net/";
		}
		else {
			modelPath = Environment.getExternalStorageDirectory().getPath() +
					File.separator + "model_net/";
		}

		FaceDetectionModelInit(modelPath);
	}

	private File getStorageDir()
	{
		// Above KitKat this is the app's external files folder; on older versions it depends on
		// mount state, falling back to internal storage.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			return context.getApplicationContext().getExternalFilesDir(null);
		} else {
			String state = Environment.getExternalStorageState();
			if(Environment.MEDIA_MOUNTED.equals(state)) {
				return context.getExternalFilesDir(null);
			} else {
				return context.getFilesDir();
			}
		}
	}

	public boolean hasFaces(FaceInfo[] facesInfo)
	{
		return facesInfo.length > 0;
	}

	public PointF[][] getFacePoints(FaceInfo[] facesInfo)
	{
		// Only the first face is used, so facesInfo must be non-empty; its 106 landmarks exactly
		// fill the [1][106] result.
		ArrayList<PointF> pointList = toPointList(facesInfo[0].getLandmarks());
		int size[]={1,106};//指定数组的大小
		PointF[][] points = (PointF [][]) Array.newInstance(PointF.class,size);//创建指定大小的数组
		int i = 0;
		for (PointF point : pointList) {
			points[0][i] = point;
			i++;
		}
		return points;
	}

	private ArrayList<PointF> toPointList(PointF[] pointArray) {
		ArrayList<PointF> pointList = new ArrayList<>();
		for (int i = 0; i < pointArray.length; i++) {
			pointList.add(i, pointArray[i]);
		}
		return pointList;
	}

	public FaceInfo[] detectFacesFromYuv(byte[] data, int rot, int width, int height, boolean flipped)
	{
		long begin = System.currentTimeMillis();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
		// NV21 is compressed to a JPEG at quality 50 and decoded again, which gives a Bitmap at a
		// loss of detail.
		yuvImage.compressToJpeg(new Rect(0, 0, width, height), 50, baos);
		byte[] rgbData = baos.toByteArray();

		Bitmap bitmap = BitmapFactory.decodeByteArray(rgbData, 0, rgbData.length);
		Log.i("ContentValues", "转换图片使用的时间：" + (System.currentTimeMillis()-begin));

		// rot counts quarter turns: 1 gives 90 degrees, 2 gives -180 and 3 gives -90, and any
		// other value leaves the image as it is.
		switch (rot) {
			case 1:
				bitmap = rotateBitmap(bitmap, 90.0f);
				break;
			case 2:
				bitmap = rotateBitmap(bitmap, -180.0f);
				break;
			case 3:
				bitmap = rotateBitmap(bitmap, -90.0f);
				break;
			default:
				break;
		}

		// The faces are in the rotated bitmap's pixels; the unrotated frame size, rot and flipped
		// go along with them.
		return FrameFaceDetector.mapToFrame(detectFaces(bitmap), width, height, rot, flipped);
	}

	public FaceInfo[] detectFaces(Bitmap bitmap)
	{
		bitmap = scaleToLimit(bitmap);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// FaceDetect is told 4 channels, which matches a 4-byte-per-pixel config such as
		// ARGB_8888.
		byte[] data = bitmapToBytes(bitmap);

		long begin = System.currentTimeMillis();
		int[] face = FaceDetect(data, width, height, 4);
		Log.i("ContentValues", "人脸识别使用时间：" + (System.currentTimeMillis()-begin));
		// face[0] is the face count; face i then fills 216 ints from i*216+1: 4 rect values, 106 x
		// values (+5 to +110), then 106 y values (+111 to +216).
		FaceInfo[] faceInfo = new FaceInfo[face[0]];
		// Example: a 1000x500 bitmap gets scale 0.25, so invertScale is 4 and a landmark x of 100
		// maps back to 400.
		float invertScale = 1f/scale;
		for (int i = 0; i < face[0]; i ++)
		{
			faceInfo[i] = new FaceInfo();
			RectF rectF=new RectF(face[i*216+1]*invertScale,face[i*216+2]*invertScale,face[i*216+3]*invertScale,face[i*216+4]*invertScale);
			faceInfo[i].setRect(rectF);

			PointF[] landmarks = new PointF[106];
			for (int j = 0; j < 106; j++)
			{
				landmarks[j] = new PointF(face[i*216+(j+5)]*invertScale, face[i*216+(j+111)]*invertScale);
			}
			faceInfo[i].setLandmarks(landmarks);
		}

		return faceInfo;
	}

	public FaceInfo[] detectFaceRects(byte[] data, int rot, int width, int height, boolean flipped)
	{
		// Each face fills the same 216-int block as in detectFaces and only the rect is read; the
		// frame is not scaled down here, so the rects are already in its pixels.
		int[] face = FaceDetect(data, width, height, 4);
		FaceInfo[] faceInfo = new FaceInfo[face[0]];
		float invertScale = 1f;
		for (int i = 0; i < face[0]; i ++)
		{
			// Only the rect is set, so these objects keep the constructor's null landmarks.
			faceInfo[i] = new FaceInfo();
			RectF rectF=new RectF(face[i*216+1]*invertScale,face[i*216+2]*invertScale,face[i*216+3]*invertScale,face[i*216+4]*invertScale);
			faceInfo[i].setRect(rectF);
		}

		return faceInfo;
	}

	public void release()
	{
		FaceDetectionModelUnInit();
	}

	private static void extractModel(Context context)
	{
		// The path is null when external storage is unavailable, and then nothing is extracted.
		String modelFilePath = getModelFilePath(context, "model_net.zip");
		File file = null;
		if (null != modelFilePath) {
			file = new File(modelFilePath);
		}
		else {
			return;
		}

		try {
			// The file is emptied by deletion each time so the copy below never appends to an
			// earlier one.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			//copy file from assets
			AssetManager am = context.getApplicationContext().getAssets();
			InputStream is = am.open("model_net.zip");
			if (is==null) {
				Log.e("MultiTrack106","the src module is not existed");
			}
			FileOutputStream os = new FileOutputStream(file);
			byte[] temp = new byte[1024 * 4];
			int byteread;
			while((byteread = is.read(temp)) > 0) {
				os.write(temp, 0, byteread);
			}
			is.close();
			os.close();
			Log.i("unzip","prepare to unzip");
			// The zip is unpacked into the same folder it was copied to, next to the zip itself.
			String outZipPath = context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
			unzip(modelFilePath,outZipPath);
		} catch (IOException e) {
			file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//解压缩
	private static void unzip(String zipFilePath , String outFile)  throws  Exception{
		Log.i("unzip","file path"+zipFilePath+" output path is"+outFile);
		ZipInputStream zipStream = new ZipInputStream(new FileInputStream(zipFilePath));
		ZipEntry zipEntry = null ;
		String entryName = "" ;
		while ((zipEntry = zipStream.getNextEntry()) != null ) {
			entryName = zipEntry.getName();
			if (zipEntry.isDirectory()) {
				//获取部件的文件夹名
				entryName = entryName.substring(0 , entryName.length() - 1 );
				File folder = new File(outFile + File.separator + entryName);
				folder.mkdirs();
			} else {
				// createNewFile needs the parent folder to exist already, made by an earlier
				// directory entry.
				File file = new File(outFile + File.separator + entryName);
				file.createNewFile();
				// 获取文件的输出流
				FileOutputStream out = new FileOutputStream(file);
				int len;
				byte [] buffer = new byte [ 1024 ];
				// 读取（字节）字节到缓冲区
				while ((len = zipStream.read(buffer)) != - 1 ) {
					// 从缓冲区（0）位置写入（字节）字节
					out.write(buffer, 0 , len);
					out.flush();
				}
				out.close();
			}
		}
		zipStream.close();

	}

	protected static String getModelFilePath(Context context, String filename) {
		final File extDir = context.getApplicationContext().getExternalFilesDir(null);
		if (extDir != null) {
			return extDir.getAbsolutePath() + File.separator + filename;
		}
		return null;
	}


	private byte[] bitmapToBytes(Bitmap bitmap) {
		// getByteCount is rowBytes times height, and an allocated ByteBuffer is array-backed, so
		// array() returns the copied pixels directly.
		ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(buf);
		return buf.array();
	}
	
	private Bitmap scaleToLimit(Bitmap bitmap)
	{
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Images within the size limit are used as they are
		scale=1.0f;
		// scale was reset just above so that an earlier shrink does not carry over to a small
		// image.
		Bitmap scaledBitmap=bitmap;
		// The longer side is brought to 250 keeping the aspect ratio: 1000x500 becomes 250x125.
		// Square images take the else branch, and the shorter side is truncated by the int cast.
		if(width>height)
		{
					if(width>maxImageSize)
					{
						scale=(float) maxImageSize/width;
						int h=(int) (height*scale);
						int w=maxImageSize;
						scaledBitmap=Bitmap.createScaledBitmap(bitmap,w,h,true);
					}	
		}
		else
		{
					if(height>maxImageSize)
					{
						scale=(float) maxImageSize/height;
						int h=maxImageSize;
						int w=(int) (width*scale);
						scaledBitmap=Bitmap.createScaledBitmap(bitmap,w,h,true);
					}					
		}

		return  scaledBitmap;
	}

	public static Bitmap rotateBitmap(Bitmap bitmap, float rotationDegree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotationDegree);

		// With a 90 or -90 degree matrix, createBitmap returns a bitmap whose width and height are
		// swapped.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Called once, in the constructor, with the unpacked model folder; release pairs it with
	 * FaceDetectionModelUnInit.
	 */
	public native boolean FaceDetectionModelInit(String modelPath);

	public native boolean FaceDetectionModelUnInit();

	/***
	 *
	 * @param imageData 图片的byte[]数组
	 * @param imageWidth 图片宽度
	 * @param imageHeight 图片高度
	 * @param channel 图像通道数
	 */
	public native int[] FaceDetect(byte[] imageData, int imageWidth, int imageHeight, int channel);


}
