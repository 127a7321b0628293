#!/usr/bin/env python3
"""Stand-in for the laser harp controller box, for running the remote controller without one.

It opens a pseudo-terminal, links PORT_PATH to it (e.g. /dev/ttyUSB90, which the program's COM
port list shows; any path will do for tests) and serves the program's frames until killed:
STX, frame number, command code, data size (high, low), data, checksum (byte sum of all before
it), ETX. It keeps the data of every write (general settings, 20 patch slots, 10 playlist slots)
and answers each read with what was last written to that slot, zeros where nothing was. It
acknowledges writes and reboot with a frame without data and answers the copyright read with the
strings of its command line. It knows frames and slot sizes, not what the bytes mean. A wrong
frame gets no answer.

    python3 stubs/laser_harp_controller.py /dev/ttyUSB90 --version 1.0 \\
        --licence-name "Demo" --licence-code "0000-0000"

Ending it (Ctrl+C, SIGTERM, SIGHUP) removes the link; suspending it (Ctrl+Z, kill -STOP) keeps
the port but leaves the program's requests unanswered ("not responding").
"""
import argparse
import os
import select
import signal
import sys
import termios
import tty

STX, ETX = 2, 3
READ_GENERAL, WRITE_GENERAL, READ_SLOT, WRITE_SLOT, REBOOT, READ_COPYRIGHT = 1, 2, 3, 4, 5, 6
GENERAL_SIZE = 16
# Slot kind, the first data byte of a patch (1) or playlist (2) frame: (number of slots, slot size).
SLOTS = {1: (20, 606), 2: (10, 138)}
# Size of each of the three copyright fields, padded with spaces.
FIELD_SIZE = 16
MAX_DATA_SIZE = 2 + 606


def frame(number, code, data):
    head = bytes([STX, number, code, len(data) >> 8, len(data) & 0xFF]) + data
    return head + bytes([sum(head) & 0xFF, ETX])


class Controller:
    def __init__(self, version, licence_name, licence_code):
        self.general = bytes(GENERAL_SIZE)
        self.slots = {kind: [bytes(size)] * count for kind, (count, size) in SLOTS.items()}
        fields = (version, licence_name, licence_code)
        self.copyright = b"".join(f.encode("latin-1")[:FIELD_SIZE].ljust(FIELD_SIZE) for f in fields)

    def answer(self, code, data):
        """Reply data for a request, or None when the request is wrong."""
        if code in (READ_SLOT, WRITE_SLOT) and len(data) >= 2 and data[0] in SLOTS:
            kind, slot = data[0], data[1]
            count, size = SLOTS[kind]
            if slot >= count:
                return None
            if code == READ_SLOT and len(data) == 2:
                return data + self.slots[kind][slot]
            if code == WRITE_SLOT and len(data) == 2 + size:
                self.slots[kind][slot] = data[2:]
                return b""
        elif code == WRITE_GENERAL and len(data) == GENERAL_SIZE:
            self.general = data
            return b""
        elif not data and code in (READ_GENERAL, REBOOT, READ_COPYRIGHT):
            return {READ_GENERAL: self.general, REBOOT: b"", READ_COPYRIGHT: self.copyright}[code]
        return None

    def serve(self, fd):
        pending = b""
        while True:
            # A partial frame left one second without its end is dropped.
            if not select.select([fd], [], [], 1.0)[0]:
                pending = b""
                continue
            pending += os.read(fd, 4096)
            while True:
                start = pending.find(bytes([STX]))
                if start < 0:
                    pending = b""
                    break
                pending = pending[start:]
                if len(pending) < 5:
                    break
                size = pending[3] << 8 | pending[4]
                if size > MAX_DATA_SIZE:
                    pending = pending[1:]
                    continue
                if len(pending) < size + 7:
                    break
                request, data = pending[:size + 7], pending[5:5 + size]
                reply = None
                if request[-2] == sum(request[:-2]) & 0xFF and request[-1] == ETX:
                    reply = self.answer(request[2], data)
                if reply is None:
                    print("wrong frame, no answer:", request[:5].hex(), flush=True)
                    pending = pending[1:]
                    continue
                pending = pending[size + 7:]
                print("command %d, frame %d, data %d bytes, answer %d bytes"
                      % (request[2], request[1], size, len(reply)), flush=True)
                os.write(fd, frame(request[1], request[2], reply))


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the laser harp controller box.")
    parser.add_argument("port_path", help="link to create, e.g. /dev/ttyUSB90")
    parser.add_argument("--version", default="1.0")
    parser.add_argument("--licence-name", default="Stand-in")
    parser.add_argument("--licence-code", default="0000-0000")
    args = parser.parse_args()

    master, slave = os.openpty()
    # Raw: no byte translated or echoed. The slave stays open here so the settings and the
    # master outlive each open and close by the program.
    tty.setraw(slave)
    slave_name = os.ttyname(slave)
    if os.path.islink(args.port_path):
        os.remove(args.port_path)
    os.symlink(slave_name, args.port_path)
    for signum in (signal.SIGTERM, signal.SIGHUP):
        signal.signal(signum, lambda signum, stack: sys.exit(0))
    # Requests sent while it was suspended have timed out: they get no late answer.
    signal.signal(signal.SIGCONT, lambda signum, stack: termios.tcflush(master, termios.TCIFLUSH))
    print("Laser harp controller stand-in on %s (%s)" % (args.port_path, slave_name), flush=True)
    try:
        Controller(args.version, args.licence_name, args.licence_code).serve(master)
    except KeyboardInterrupt:
        pass
    finally:
        if os.path.islink(args.port_path) and os.readlink(args.port_path) == slave_name:
            os.remove(args.port_path)


if __name__ == "__main__":
    main()
