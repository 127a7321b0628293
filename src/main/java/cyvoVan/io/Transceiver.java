/*
 * Holds the one serial link to the Laser Harp Controller and runs request/reply exchanges over it.
 * A port name is chosen with setSerialPort, and openSerialPort opens it at 38400 baud, 8 data
 * bits, 1 stop bit and no parity. sendCommand then writes each command's frame and reads back a
 * reply of the size that command expects. Failures are shown in a Swing dialog and latched in
 * sendingError, which makes later sendCommand calls return null until setSerialPort or
 * openSerialPort clears it.
 */
package cyvoVan.io;

import javax.swing.JOptionPane;

import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;
import jssc.SerialPortTimeoutException;

import cyvoVan.io.command.Command;
import cyvoVan.io.command.CommandResponse;

public class Transceiver {
	/**
	 * Shared single instance; the constructor is private.
	 */
	public static Transceiver Instance = new Transceiver();
	private SerialPort serialPort = null;
	private String serialPortName = "";
	/**
	 * Latched by any failed send or by opening with no port chosen; while it is set, sendCommand
	 * skips the port.
	 */
	private boolean sendingError = false;	
	
	private Transceiver() {}
	
	public boolean openSerialPort(){
		boolean isOpened = false;
		this.sendingError = false;
		if(serialPortName == ""){
			JOptionPane.showMessageDialog(null, "Please select a COM port !", "Error", JOptionPane.ERROR_MESSAGE);
			this.sendingError = true;
		} else {
			try{
				serialPort = new SerialPort(this.serialPortName);
				serialPort.openPort();
				serialPort.setParams(SerialPort.BAUDRATE_38400,
		                SerialPort.DATABITS_8,
		                SerialPort.STOPBITS_1,
		                SerialPort.PARITY_NONE);
				isOpened = true;
			}
			catch(Exception ex){
				// Clearing the name as well as the port makes isSerialPortConfigured report false
				// until a new port is selected.
				this.serialPort = null;
				this.serialPortName = "";
				JOptionPane.showMessageDialog(null, ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		return isOpened;
	}
	
	public void closeSerialPort(){
		try{
			if (this.serialPort != null){
				this.serialPort.closePort();				
			}
		} catch(Exception ex){
			JOptionPane.showMessageDialog(null, ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Dropped even when closePort throws, so sendCommand stops using it.
		this.serialPort = null;
	}
	
	public CommandResponse sendCommand(Command command){
		CommandResponse cmdResponse = null;
		if(this.serialPort != null && !this.sendingError){
            try {
            	serialPort.writeBytes(command.getTxBuffer());            	
				// Reads exactly as many bytes as the command's expected reply
				// (getRxBuffer().length), waiting up to 3000 ms.
				byte[] readbuffer = serialPort.readBytes(command.getRxBuffer().length, 3000);
				command.setRxBuffer(readbuffer);
				cmdResponse = command.getCommandResponse();
			} catch (SerialPortTimeoutException ex) {
				this.sendingError = true;
				JOptionPane.showMessageDialog(null, "Laser Harp Controller is not responding !\r\n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			} catch (SerialPortException ex) {
				this.sendingError = true;
				JOptionPane.showMessageDialog(null, "COM Port error !\r\n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			}
			catch (Exception ex) {
				this.sendingError = true;
				JOptionPane.showMessageDialog(null, "Error detected !\r\n" + ex.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		return cmdResponse;
	}
	
	/**
	 * Exchanges one command on a port that is already open, with a 2000 ms timeout and no dialogs:
	 * errors reach the caller as exceptions, and sendingError is left unchanged.
	 */
	public CommandResponse findComPort(Command cmd) throws Exception{
		CommandResponse response = null;
		if (this.serialPort == null){
			throw new Exception("Please select a COM port !");
		}
		
		try {
			serialPort.setParams(SerialPort.BAUDRATE_38400,
	                SerialPort.DATABITS_8,
	                SerialPort.STOPBITS_1,
	                SerialPort.PARITY_NONE);
        	serialPort.writeBytes(cmd.getTxBuffer());
			byte[] readbuffer = serialPort.readBytes(cmd.getRxBuffer().length, 2000);
			Thread.sleep(30);
			cmd.setRxBuffer(readbuffer);
            response = cmd.getCommandResponse();
		}
		catch (Exception ex) {
			throw ex;
	    }		
		return response;
	}
	
	public String getSerialPortName(){
		return this.serialPortName;
	}	
	
	public String[] getSerialPorts() {
		return SerialPortList.getPortNames();
	}
	
	public void setSerialPort(String portName) {
		this.serialPortName = portName;
		this.sendingError = false;
	}
	
	public boolean hasSendingError(){
		return this.sendingError;
	}

	/**
	 * True only when a name is set and no send error is latched.
	 */
	public boolean isSerialPortConfigured() {
		if (this.serialPortName != "" && !this.sendingError){
			return true;
		} else {
			return false;
		}
	}
}
