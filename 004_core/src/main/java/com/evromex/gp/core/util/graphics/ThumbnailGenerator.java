/*
 * Turns encoded image bytes into small JPEG thumbnails. byteArrayToBufferedImage decodes the bytes
 * with the first ImageIO reader that accepts them. The two-argument generateThumbnail works out a
 * box of at most 150 by 150 that keeps the aspect ratio, and passes it to the four-argument
 * overload, which scales, redraws and encodes. Decoding and scaling failures surface as
 * GenericSystemException with the code "FAILED_TO_CREATE_IMAGE".
 */
package com.evromex.gp.core.util.graphics;

import com.evromex.gp.core.exception.GenericSystemException;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ThumbnailGenerator
{
   public static byte[] generateThumbnail(byte[] imagedata, int largestDimension)
   {
      try {
         // An undecodable image yields null here, and the getWidth call below then throws, which
         // the catch wraps.
         BufferedImage bi = byteArrayToBufferedImage(imagedata);
         double actualWidth = bi.getWidth();
         double actualHeight = bi.getHeight();
         double scaledWidth= 0;
         double scaledHeight = 0;
         // A 600x300 image becomes 150x75. A 200x800 image first becomes 150x600, then is shrunk
         // again by 0.25 to 37.5x150, which truncates to 37x150.
         if(actualWidth > 150) {
            scaledWidth = 150; 
            double scaleFactorX= scaledWidth/ actualWidth ;
            scaledHeight = actualHeight * scaleFactorX;
            if(scaledHeight >150) {
               double scaleFactorY = 150 / scaledHeight;
               scaledHeight = scaledHeight * scaleFactorY;
               scaledWidth = scaledWidth * scaleFactorY;
            }
         }
         else if(actualHeight > 150) {
            scaledHeight = 150; 
            double scaleFactorY= scaledHeight/ actualHeight ;
            scaledWidth = actualWidth * scaleFactorY;
         }
         return generateThumbnail(imagedata, 100, (int)scaledWidth, (int)scaledHeight);
      }
      catch(Throwable ex) {
         throw new GenericSystemException("FAILED_TO_CREATE_IMAGE", ex);
      }
   }

   public static byte[] generateThumbnail(byte[] imagedata, int largestDimension, int thumbNailWidth, int thumbNailHeight)
   {
      try {
         BufferedImage bi = byteArrayToBufferedImage(imagedata);
         if (bi == null) {
            return null;
         }

         // With 0 for both sizes, each side is capped at 200 separately, so a 400x100 image
         // becomes 200x100 and the aspect ratio is not kept.
         if(thumbNailWidth== 0 && thumbNailHeight==0){
   			thumbNailWidth = bi.getWidth();
   			thumbNailHeight = bi.getHeight();
   			if(thumbNailWidth > 200) {
   				thumbNailWidth = 200;
   			}
               if(thumbNailHeight > 200) {
                  thumbNailHeight = 200;
               }
   		}
         
        
         Image scaledImage = bi.getScaledInstance(thumbNailWidth, thumbNailHeight, Image.SCALE_SMOOTH);
         // The target has no alpha channel, so transparent source pixels are drawn over black.
         BufferedImage bufferedImage = new BufferedImage(thumbNailWidth, thumbNailHeight, BufferedImage.TYPE_INT_BGR);
         Graphics2D bGr = bufferedImage.createGraphics();
         bGr.drawImage(scaledImage, 0, 0, null);
         bGr.dispose();
         return bufferedImageToByteArray(bufferedImage);
      }
      catch(Throwable ex) {
         throw new GenericSystemException("FAILED_TO_CREATE_IMAGE", ex);
      }
   }


   private static BufferedImage byteArrayToBufferedImage(byte[] imagedata)
   {
      try {
         BufferedImage bi = null;
         ImageReader ir = null;
         ImageInputStream stream = ImageIO.createImageInputStream(new ByteArrayInputStream(imagedata));
         try {
            Iterator i = ImageIO.getImageReaders(stream);
            // If no reader recognizes the bytes, null is returned rather than an exception.
            if (i.hasNext()) {
               ir = (ImageReader)i.next();
               try {
                  ir.setInput(stream);
                  // Only the first image in the stream is read; the finally blocks release the
                  // reader and close the stream even if reading fails.
                  bi = ir.read(0);
               }
               finally {
                  ir.dispose();
               }
            }
         }
         finally {
            if (stream != null) {
               stream.close();
            }
         }
         return bi;
      }
      catch(Exception ex) {
         throw new GenericSystemException("FAILED_TO_CREATE_IMAGE", ex);
      }
   }

   /**
    * Uses standard Java serialization, so obj and everything it references must be Serializable or
    * writeObject throws.
    */
   public static byte[] serializeObj(Object obj ) throws IOException{
      ByteArrayOutputStream baOStream = new ByteArrayOutputStream();
      ObjectOutputStream objOStream = new ObjectOutputStream(baOStream);
      objOStream.writeObject(obj);
      objOStream.flush();
      objOStream.close();
      return baOStream.toByteArray();
    }
   
   
   public static byte[] bufferedImageToByteArray(BufferedImage img) throws IOException{
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      // If no "jpg" writer accepts the image, ImageIO.write returns false and the array comes back
      // empty.
      ImageIO.write(img, "jpg", os);
      return os.toByteArray();
    }
}
