package cyvoVan.io.command;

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

	protected final byte PATCH_TYPE_2 = 1;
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
        if (txData != null)
        {
            size = txData.length;
        }
        txData = this.getTxData();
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
	
	public abstract CommandResponse getCommandResponse();
	
	public abstract void setCommandParameter(Object parameter);
	
	public abstract byte[] getTxData();
}
