package cyvoVan.io.command;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cyvoVan.Constantes;

/**
 * Builds one request frame: STX, frame number, command code, data length high byte then low byte,
 * the data, checksum, ETX. A frame is therefore 7 bytes plus the data.
 */
public abstract class Command
{
	// Buffers
	protected byte[] txBuffer;
	protected byte[] rxBuffer;

	// Constantes
	protected final byte ZERO = 0;
	protected final byte STX = 2;
	protected final byte ETX = 3;
	protected final byte SPACE_CAR = 32;

	protected final byte PATCH_TYPE = 1;
	protected final byte PLAYLIST_TYPE = 2;

	protected final byte READ_GENERAL_PARAMETERS_COMMAND = 1;
	protected final byte WRITE_GENERAL_PARAMETERS_COMMAND = 2;
	protected final byte READ_PATCH_COMMAND = 3;
    /**
     * Patch and playlist requests share code 3 for reads and 4 for writes, so the code byte alone
     * does not tell them apart.
     */
    protected final byte READ_PLAYLIST_COMMAND = 3;
	protected final byte WRITE_PATCH_COMMAND = 4;
    protected final byte WRITE_PLAYLIST_COMMAND = 4;
	protected final byte REBOOT_COMMAND = 5;
	protected final byte READ_COPYRIGHT_COMMAND = 6;

	/**
	 * Fixed sizes of the slot data the controller keeps. A beam takes its activated flag, its
	 * selected part and the 26 bytes of LaserBeamBuffer; a patch slot has room for 20 beams and a
	 * playlist slot for 40 elements (see WritePatchCommand and WritePlayListCommand).
	 */
	protected final int LASER_BEAM_DATA_SIZE = 2 + 26;
	protected final int PATCH_DATA_SIZE = 30
			+ Constantes.MAX_NUMBER_OF_LASER_BEAM_NOTE_TYPE * LASER_BEAM_DATA_SIZE
			+ Constantes.MAX_NUMBER_OF_GROOVEBOX_PART;
	protected final int PLAYLIST_DATA_SIZE = 2 + Constantes.PLAYLIST_NAME_MAX_LENGTH
			+ Constantes.MAX_NUMBER_OF_PATCH_IN_PLAYLIST * 3;

	protected final String WRONG_RESPONSE_MESSAGE = "Wrong response from Laser Harp Controller !";

	// Taille du buffer par defaut.
	protected final byte minimumTxBufferSize = 7;
	protected final byte minimumRxBufferSize = 7;

	// Propriétés de l'objet
	protected int numeroDeTrame;
	protected byte commande;
	protected byte[] txData;
	protected byte checksum;
	protected int commandSize;
	protected int responseSize;

	/**
	 * Méthode contrôler la transcription d'une valeur booleenne en un octet
	 * (true => 1 / false => 0)
	 */
	protected byte encodeBooleanValue(boolean value) {
		if (value)
			return 1;
		else
			return 0;
	}
	
	/**
	 * Writes text into data from offset on, cut or padded with SPACE_CAR to length bytes.
	 */
	protected void encodeText(String text, byte[] data, int offset, int length) {
		byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 0; i < length; i++) {
			data[offset + i] = i < bytes.length ? bytes[i] : SPACE_CAR;
		}
	}

	/**
	 * Reads length bytes of text from offset on, without the SPACE_CAR padding at its end.
	 */
	protected String decodeText(byte[] data, int offset, int length) {
		while (length > 0 && data[offset + length - 1] == SPACE_CAR) {
			length--;
		}
		return new String(data, offset, length, StandardCharsets.ISO_8859_1);
	}
	
	/**
	 * Retourne un nouveau buffer intialise a zero.
	 */
	protected byte[] getNewBuffer(int bufferSize) {
		byte[] buffer = new byte[bufferSize];
        for (int i = 0; i < buffer.length; i++)
        {
            buffer[i] = ZERO;
        }
        return buffer;
	}
	
	/**
	 * Splits size into two bytes, low in [0] and high in [1]; 300 gives [1]=1 and [0]=44. Only
	 * sizes up to 65535 fit.
	 */
	protected byte[] getDataSizeAsArray(int size){
		byte[] bSize = new byte[2];
        bSize[1] = (byte)(size / 256);
        bSize[0] = (byte)(size % 256);
        return bSize;
	}
	
	/**
	 * Sum of every byte, wrapping modulo 256. It is called before the checksum and ETX slots are
	 * written, so those two are still zero and the sum covers STX through the data.
	 */
	protected byte getTxBufferChecksum(){
		byte checksum = 0;
		for(int i=0; i<this.txBuffer.length; i++){
			checksum += this.txBuffer[i];
		}
		return checksum;
	}
	
    public byte[] getTxBuffer()
    {
        int size = 0;
        txData = this.getTxData();
        if (txData != null)
        {
            size = txData.length;
        }
        byte[] dataSize = this.getDataSizeAsArray(size);
        txBuffer = this.getNewBuffer(minimumTxBufferSize + size);

        txBuffer[0] = STX;
        // Only the low 8 bits are sent, so frame number 257 goes out as 1.
        txBuffer[1] = (byte)this.numeroDeTrame;
        txBuffer[2] = commande;
        txBuffer[3] = dataSize[1];
        txBuffer[4] = dataSize[0];
        for (int i = 0; i < size; i++)
        {
            txBuffer[5 + i] = txData[i];
        }
        txBuffer[5 + size] = this.getTxBufferChecksum();
        txBuffer[6 + size] = ETX;

        return txBuffer;
    }
	
	/**
	 * Permet de modifier le numéro de trame
	 */
	public void setNumeroDeTrame(int numero){
		this.numeroDeTrame = numero;
	}
    
	/**
	 * Retourne un buffer vide d'apres la taille reponse de la commande
	 */
	public byte[] getRxBuffer(){
        // Transceiver uses only its length, as the number of reply bytes to wait for.
        return this.getNewBuffer(responseSize);
	}

	public void setRxBuffer(byte[] buffer){
		rxBuffer = buffer;
	}

	/**
	 * Returns the data of the reply in rxBuffer, or null when it is not the reply to this request:
	 * a length other than responseSize, a wrong STX, frame number, command code, data size,
	 * checksum or ETX.
	 */
	protected byte[] getRxData() {
		if (rxBuffer == null || rxBuffer.length != responseSize || responseSize < minimumRxBufferSize) {
			return null;
		}
		int size = rxBuffer.length - minimumRxBufferSize;
		byte checksum = 0;
		for (int i = 0; i < 5 + size; i++) {
			checksum += rxBuffer[i];
		}
		if (rxBuffer[0] != STX || rxBuffer[1] != (byte)numeroDeTrame || rxBuffer[2] != commande
				|| ((rxBuffer[3] & 0xFF) << 8 | (rxBuffer[4] & 0xFF)) != size
				|| rxBuffer[5 + size] != checksum || rxBuffer[6 + size] != ETX) {
			return null;
		}
		return Arrays.copyOfRange(rxBuffer, 5, 5 + size);
	}
	
	public abstract CommandResponse getCommandResponse();
	
	public abstract void setCommandParameter(Object parameter);
	
	public abstract byte[] getTxData();
}
