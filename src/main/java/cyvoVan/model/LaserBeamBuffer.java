package cyvoVan.model;

public class LaserBeamBuffer extends Buffer {

    public LaserBeamBuffer(LaserBeam laserBeam) {
        this.laserBeam = laserBeam;
    }

    @Override
    public byte[] getData() {
        // Each call allocates a fresh 26-byte zeroed array, so an earlier returned array is not
        // reused.
        initBufferSize(26);
        return buffer;
    }

    private byte colorsRgbOn;
    private byte colorsRgbOff;
    private byte numOctetsOn;
    private byte numOctetsOff;
    private byte[] midiCodeOn;
    private byte[] midiCodeOff;
    
    
    private LaserBeam laserBeam;
}
