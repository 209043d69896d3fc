/*
 * Turns a player subtitle Cue into VttProperties built from the Vtt* layout types. convert
 * delegates to buildProperties, which reads each cue field in turn. Enum fields go through the
 * small to* helpers, each of which has a fallback for null or unmatched values. Line, size and
 * position values are scaled to percentages where they are fractions, and -Float.MAX_VALUE is
 * treated as unset.
 */
package com.bitmovin.player.core.serializers;

import android.text.Layout;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.media.subtitle.vtt.VttAlign;
import com.bitmovin.player.media.subtitle.vtt.VttLine;
import com.bitmovin.player.media.subtitle.vtt.VttLineAlign;
import com.bitmovin.player.media.subtitle.vtt.VttPosition;
import com.bitmovin.player.media.subtitle.vtt.VttPositionAlign;
import com.bitmovin.player.media.subtitle.vtt.VttProperties;
import com.bitmovin.player.media.subtitle.vtt.VttVertical;

public final class CueConverter
{

   public static final
   VttProperties convert(final Cue cue) {
      return buildProperties(cue);
   }

   /**
    * A null or unmatched vertical type maps to Unset.
    */
   private static final
   VttVertical toVttVertical(final Cue.VerticalType $this$toVttVertical) {
      if ($this$toVttVertical == null) {
         return VttVertical.Unset;
      }
      switch ($this$toVttVertical) {
         case VerticalTypeLeftToRight: {
            return VttVertical.LeftToRight;
         }
         case VerticalTypeRightToLeft: {
            return VttVertical.RightToLeft;
         }
         default:
            return VttVertical.Unset;
      }
   }

   /**
    * A null or unmatched anchor maps to Start, and middle maps to Center.
    */
   private static final
   VttLineAlign toVttLineAlign(final Cue.AnchorType $this$toVttLineAlign) {
      if ($this$toVttLineAlign == null) {
         return VttLineAlign.Start;
      }
      switch ($this$toVttLineAlign) {
         case AnchorTypeStart: {
            return VttLineAlign.Start;
         }
         case AnchorTypeMiddle: {
            return VttLineAlign.Center;
         }
         case AnchorTypeEnd: {
            return VttLineAlign.End;
         }
         default:
            return VttLineAlign.Start;
      }
   }

   /**
    * Start and end anchors map to LineLeft and LineRight; a null or unmatched anchor maps to Auto.
    */
   private static final
   VttPositionAlign toVttPositionAlign(final Cue.AnchorType $this$toVttPositionAlign) {
      if ($this$toVttPositionAlign == null) {
         return VttPositionAlign.Auto;
      }
      switch ($this$toVttPositionAlign) {
         case AnchorTypeStart: {
            return VttPositionAlign.LineLeft;
         }
         case AnchorTypeMiddle: {
            return VttPositionAlign.Center;
         }
         case AnchorTypeEnd: {
            return VttPositionAlign.LineRight;
         }
         default:
            return VttPositionAlign.Auto;
      }
   }

   /**
    * A null or unmatched alignment maps to Center; ALIGN_NORMAL maps to Start and ALIGN_OPPOSITE
    * maps to End.
    */
   private static final
   VttAlign toVttAlign(final Layout.Alignment $this$toVttAlign) {
      if ($this$toVttAlign == null) {
         return VttAlign.Center;
      }
      switch ($this$toVttAlign) {
         case ALIGN_NORMAL: {
            return VttAlign.Start;
         }
         case ALIGN_OPPOSITE: {
            return VttAlign.End;
         }
         case ALIGN_CENTER: {
            return VttAlign.Center;
         }
         default:
            return VttAlign.Center;
      }
   }

   private static final
   VttProperties buildProperties(final Cue $this$buildProperties) {
      // -Float.MAX_VALUE marks an unset dimension on the cue
      final VttVertical vertical = toVttVertical($this$buildProperties.getVerticalType());
      // An unset line becomes Auto. A LineTypeNumber line is kept as a line number, so 3 stays 3,
      // while any other line type, null included, is scaled as a fraction, so 0.5 becomes 50.
      final VttLine line = ($this$buildProperties.getLine() == -Float.MAX_VALUE) ? VttLine.Auto.INSTANCE : (($this$buildProperties.getLineType() == Cue.LineType.LineTypeNumber) ? new VttLine.LineValue($this$buildProperties.getLine()) : new VttLine.LineValue($this$buildProperties.getLine() * 100));
      // The line anchor is only used for fraction lines; number lines and cues without a line type
      // get Start.
      final VttLineAlign lineAlign = (($this$buildProperties.getLineType() == Cue.LineType.LineTypeFraction) ? toVttLineAlign($this$buildProperties.getLineAnchor()) : VttLineAlign.Start);
      // Snapping is on exactly for number lines, which matches the unscaled value chosen above.
      final boolean snapToLine = $this$buildProperties.getLineType() == Cue.LineType.LineTypeNumber;
      // A size of 0.8 becomes 80, and an unset size falls back to 100.
      final float size = ($this$buildProperties.getSize() == -Float.MAX_VALUE) ? 100.0f : ($this$buildProperties.getSize() * 100);
      final VttAlign align = toVttAlign($this$buildProperties.getTextAlignment());
      // A position of 0.5 becomes 50, and an unset position becomes Auto.
      final VttPosition position = ($this$buildProperties.getPosition() == -Float.MAX_VALUE) ? VttPosition.Auto.INSTANCE : new VttPosition.PositionValue($this$buildProperties.getPosition() * 100);
      final VttProperties properties = new VttProperties(vertical, line, lineAlign, snapToLine, size, align, position, toVttPositionAlign($this$buildProperties.getPositionAnchor()));
      return properties;
   }
}
