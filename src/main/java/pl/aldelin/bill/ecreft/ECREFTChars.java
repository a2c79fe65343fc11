package pl.aldelin.bill.ecreft;

/**
 * Framing bytes for the EFT link. The reader splits frames on STX and ETX, using literals rather
 * than these constants.
 */
@SuppressWarnings("ALL")
public interface ECREFTChars {


    byte NULL = 0x00;   // null ['NUL']
    /**
     * SPE and SP are both 0x20.
     */
    byte SPE = 0x20;    // space ' ' ['SP']
    /**
     * Values above 0x7F need the cast and become negative bytes, e.g. FF is -1.
     */
    byte SPEC = (byte) 0x86;
    byte SP = 0x20;     //Space ' '
    byte STX = 0x02;     //Start of Text
    byte ETX = 0x03;     //End of Text
    byte ENQ = 0x05;     //Enquiry
    byte ACK = 0x06;     //Positive Confirmation
    byte BEL = 0x07;     //Bell
    byte BSlash = '\\';  // ['\']
    byte CR = 0x0D;     //Carriage Return
    byte DLE = 0x10;     //Data Link Escape
    byte NAK = 0x15;     //Negative Confirmation
    byte SYN = 0x16;     //Synchronous Idle
    byte CAN = 0x18;     //Cancel
    byte ESC = 0x1B;     //Escape
    byte FS = 0x1C;     //Field Separator
    byte US = 0x1F;     //Unit Separator
    byte Slash = '/';   // ['/']
    byte FF = (byte) 0xFF;
    byte Hash = '#';
    byte PBegin = 'P';
    byte Semiclon = ';';
}
